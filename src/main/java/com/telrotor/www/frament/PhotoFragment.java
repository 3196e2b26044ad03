/*
 * newInstance stores the picture's URL in the fragment's arguments. onCreateView builds a new
 * zoomable image view each time and passes that URL and view to GlideUtil.Longinto. The pager
 * therefore recreates the view from the arguments whenever the fragment's view is rebuilt.
 */
package com.telrotor.www.frament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.telrotor.www.utils.GlideUtil;

/**
 * One zoomable picture of ImgActivity's pager; its URL is kept in the arguments.
 */
public class PhotoFragment extends Fragment {

    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        // Arguments are kept when the system recreates the fragment, unlike a constructor
        // parameter, so the URL is put here.
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(getContext());
        // requireArguments throws if the fragment was made without newInstance and has no
        // arguments; a missing url key yields null.
        GlideUtil.Longinto(getContext(), requireArguments().getString("url"), imageView);
        return imageView;
    }
}
