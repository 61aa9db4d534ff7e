package com.yc.copybook.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * @描述 学习 (an empty page so far)
 */
public class TwoFragment extends Fragment {
}
