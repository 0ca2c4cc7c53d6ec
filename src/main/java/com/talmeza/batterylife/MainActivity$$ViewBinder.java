/*
 * Connects MainActivity to its inflated layout. bind looks up each view by id, casts it to the
 * type of the matching field and stores it in the target. It then attaches click listeners that
 * call OnExit and OnOpenSetting. unbind later clears the view fields, while the click listeners
 * stay on their views. Both the field writes and the handler calls reach protected members of
 * MainActivity, which works only while this class sits in the same package.
 */
package com.talmeza.batterylife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the quoted description names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.uiBackground, "field 'uiBackground'");
    target.uiBackground = finder.castView(view, R.id.uiBackground, "field 'uiBackground'");
    view = finder.findRequiredView(source, R.id.UiLayoutRoot, "field 'uiLayoutRoot'");
    // uiLayoutRoot is declared as a plain View, so it is stored without a castView step; its id is
    // spelled UiLayoutRoot with a capital U while the field is not.
    target.uiLayoutRoot = view;
    view = finder.findRequiredView(source, R.id.tvCapacity, "field 'tvCapacity'");
    target.tvCapacity = finder.castView(view, R.id.tvCapacity, "field 'tvCapacity'");
    view = finder.findRequiredView(source, R.id.tvVolt, "field 'tvVolt'");
    target.tvVolt = finder.castView(view, R.id.tvVolt, "field 'tvVolt'");
    view = finder.findRequiredView(source, R.id.tvTech, "field 'tvTech'");
    target.tvTech = finder.castView(view, R.id.tvTech, "field 'tvTech'");
    view = finder.findRequiredView(source, R.id.tvTemp, "field 'tvTemp'");
    target.tvTemp = finder.castView(view, R.id.tvTemp, "field 'tvTemp'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvHealth, "field 'tvHealth'");
    target.tvHealth = finder.castView(view, R.id.tvHealth, "field 'tvHealth'");
    view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tvDesignCapacity, "field 'tvDesignCapacity'");
    target.tvDesignCapacity = finder.castView(view, R.id.tvDesignCapacity, "field 'tvDesignCapacity'");
    view = finder.findRequiredView(source, R.id.uiExit, "method 'OnExit'");
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so a
    // quick double tap does not run OnExit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnExit();
      }
    });
    view = finder.findRequiredView(source, R.id.uiSetting, "method 'OnOpenSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnOpenSetting();
      }
    });
  }

  /**
   * Nulls each field set in bind so the activity stops holding its views; the exit and settings
   * views keep their click listeners.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.uiBackground = null;
    target.uiLayoutRoot = null;
    target.tvCapacity = null;
    target.tvVolt = null;
    target.tvTech = null;
    target.tvTemp = null;
    target.tvStatus = null;
    target.tvHealth = null;
    target.tvLevel = null;
    target.tvDesignCapacity = null;
  }
}
