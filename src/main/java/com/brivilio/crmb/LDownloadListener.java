package com.brivilio.crmb;

/**
 * Implement me if you want to recive the download progresses.
 */
public abstract class LDownloadListener {

  /**
   * Called before the execution begins.
   */
  protected void onPreExecute() {
  }

  /**
   * Called when the progress changed.
   * @param progress The progress value.
   */
  protected void onExecute(int progress) {
  }

  /**
   * Called after the execution finished.
   * @param result The result of the execution.
   */
  protected abstract void onPostExecute(boolean result);

}
