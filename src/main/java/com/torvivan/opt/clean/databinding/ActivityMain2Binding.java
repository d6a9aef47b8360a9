package com.torvivan.opt.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivan.opt.clean.R;

/**
 * Binding for activity_main2, the home screen. The main and rootView fields refer to the same
 * ConstraintLayout.
 */
public final class ActivityMain2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView appNameTv;

    /**
     * This is the same object as rootView, exposed under the root's own id name.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView mainHomeRv;

    @NonNull
    public final ImageView settingIv;

    @NonNull
    public final FrameLayout vipFl;

    private ActivityMain2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameTv,
            @NonNull ConstraintLayout main, @NonNull RecyclerView mainHomeRv,
            @NonNull ImageView settingIv, @NonNull FrameLayout vipFl) {
        this.rootView = rootView;
        this.appNameTv = appNameTv;
        this.main = main;
        this.mainHomeRv = mainHomeRv;
        this.settingIv = settingIv;
        this.vipFl = vipFl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand. attachToParent true needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMain2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the exception names the first absent view.
        missingId: {
            id = R.id.app_name_tv;
            TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
            if (appNameTv == null) {
                break missingId;
            }

            // The root is taken directly: the child search does not match the root's own id.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.main_home_rv;
            RecyclerView mainHomeRv = ViewBindings.findChildViewById(rootView, id);
            if (mainHomeRv == null) {
                break missingId;
            }

            id = R.id.setting_iv;
            ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
            if (settingIv == null) {
                break missingId;
            }

            id = R.id.vip_fl;
            FrameLayout vipFl = ViewBindings.findChildViewById(rootView, id);
            if (vipFl == null) {
                break missingId;
            }

            return new ActivityMain2Binding((ConstraintLayout) rootView, appNameTv, main,
                    mainHomeRv, settingIv, vipFl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
