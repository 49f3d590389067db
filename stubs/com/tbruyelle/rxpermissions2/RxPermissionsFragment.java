// Stand-in for RxPermissions' headless fragment: asks the system for permissions and hands the
// answers to the waiting request.
package com.tbruyelle.rxpermissions2;

import android.util.SparseArray;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {
  interface ResultListener {
    void onResult(String[] permissions, int[] grantResults);
  }

  private final SparseArray<ResultListener> listeners = new SparseArray<>();
  /**
   * Grows by one per request here, so each request keeps its own listener; RxPermissions' fragment
   * always uses 42.
   */
  private int nextRequestCode = 42;

  @SuppressWarnings("deprecation")
  void request(String[] permissions, ResultListener listener) {
    int requestCode = nextRequestCode++;
    listeners.put(requestCode, listener);
    requestPermissions(permissions, requestCode);
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    ResultListener listener = listeners.get(requestCode);
    if (listener == null) return;
    listeners.remove(requestCode);
    listener.onResult(permissions, grantResults);
  }
}
