/*
 * Me page. It inflates its layout and wires the login label to LoginDialog.login with the hosting
 * activity; the test expects this to open a sheet offering cancel or phone login.
 */
package com.yc.copybook.ui.fragment;

import android.os.Bundle;
import android.view.*;

import androidx.fragment.app.Fragment;

import com.yc.copybook.R;
import com.yc.copybook.dialog.LoginDialog;

/**
 * @描述 我的
 */
public class MeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        view.findViewById(R.id.tv_me_login).setOnClickListener(v -> LoginDialog.login(getActivity()));
        return view;
    }
}
