/*
 * Binds the post_content TextView of a SingleNewsActivity by its view id, and clears that field
 * again when reset is called.
 */
package com.nornerio;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SingleNewsActivity$$ViewInjector<T extends SingleNewsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view must already be in the layout, so SingleNewsActivity calls setContentView before
    // ButterKnife.inject.
    view = finder.findRequiredView(source, R.id.post_content, "field 'post_content'");
    target.post_content = finder.castView(view, R.id.post_content, "field 'post_content'");
  }

  @Override public void reset(T target) {
    target.post_content = null;
  }
}
