/*
 * Connects SettingAcivity's save and cancel buttons to OnSave and OnCancel through debounced click
 * listeners. unbind is empty because the activity has no bound view fields to clear.
 */
package com.talmeza.batterylife;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingAcivity$$ViewBinder<T extends SettingAcivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks uiSave or uiCancel.
    view = finder.findRequiredView(source, R.id.uiSave, "method 'OnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnSave();
      }
    });
    view = finder.findRequiredView(source, R.id.uiCancel, "method 'OnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnCancel();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
