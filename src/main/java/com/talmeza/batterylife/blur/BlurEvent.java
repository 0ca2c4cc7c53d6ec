package com.talmeza.batterylife.blur;

/**
 * Blur completion event
 */
public interface BlurEvent {

  /**
   * Called when the blur has completed
   */
  void onBlurComplete();
}
