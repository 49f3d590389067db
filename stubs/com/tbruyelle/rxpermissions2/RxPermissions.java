// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2) over RxJava 2: answers granted
// permissions at once from ContextCompat.checkSelfPermission and asks for the others through a
// headless fragment, emitting one Permission per name in the order asked.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
  private static final String TAG = "RxPermissions";
  private final FragmentActivity activity;

  public RxPermissions(FragmentActivity activity) {
    this.activity = activity;
  }

  public Observable<Permission> requestEach(String... permissions) {
    return Observable.create(emitter -> {
      List<String> pending = new ArrayList<>();
      for (String name : permissions) {
        if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
          pending.add(name);
        }
      }
      if (pending.isEmpty()) {
        for (String name : permissions) emitter.onNext(new Permission(name, true, false));
        emitter.onComplete();
        return;
      }
      fragment().request(pending.toArray(new String[0]), (asked, results) -> {
        for (String name : permissions) {
          int i = pending.indexOf(name);
          boolean granted = i < 0 || (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED);
          boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
          emitter.onNext(new Permission(name, granted, rationale));
        }
        emitter.onComplete();
      });
    });
  }

  private RxPermissionsFragment fragment() {
    FragmentManager manager = activity.getSupportFragmentManager();
    RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
    if (fragment == null) {
      fragment = new RxPermissionsFragment();
      manager.beginTransaction().add(fragment, TAG).commitNow();
    }
    return fragment;
  }
}
