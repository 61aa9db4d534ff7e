package com.yc.copybook.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * @描述 字帖 (an empty page so far)
 */
public class OneFragment extends Fragment {
}
