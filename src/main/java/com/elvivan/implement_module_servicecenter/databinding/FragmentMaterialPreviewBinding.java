package com.elvivan.implement_module_servicecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.implement_module_servicecenter.R;
import com.elvivan.lib_common_new.widget.video.VideoView;

/**
 * Binds fragment_material_preview: the views the code reads.
 */
public final class FragmentMaterialPreviewBinding implements ViewBinding {
  @NonNull
  public final VideoView rootView;

  @NonNull
  public final VideoView previewVideo;

  public FragmentMaterialPreviewBinding(@NonNull VideoView rootView, @NonNull VideoView previewVideo) {
    this.rootView = rootView;
    this.previewVideo = previewVideo;
  }

  @Override
  @NonNull
  public VideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_material_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialPreviewBinding bind(@NonNull View rootView) {
    if (rootView.getId() != R.id.preview_video) {
      String missingId = rootView.getResources().getResourceName(R.id.preview_video);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentMaterialPreviewBinding((VideoView) rootView, (VideoView) rootView);
  }
}
