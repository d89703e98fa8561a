package app.ui.callbacks;

import D0.d_2;
import D0.o_2;

import K.G0_2;
import K.y_2;

import android.view.View;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.textfield.v_2;
import com.xiaomi.xms.wearable.tasks.OnFailureListener;
import com.xiaomi.xms.wearable.tasks.OnSuccessListener;
import com.jaldezo.watch.CardSimulater.MainActivity;

/**
 * One adapter for several callback types; kind matters only in onFailure.
 */
public final class ErrorCallbackAdapter implements 
OnFailureListener, y_2, OnSuccessListener, 
v_2, o_2 {
  public final int kind;
  
  public ErrorCallbackAdapter(int kind) {
    this.kind = kind;
  }
  
  @Override
  public d_2 a(d_2 value) {
    int i = MaskableFrameLayout.f;
    // D0.a_2 values become D0.c_2 with the same a; every other value passes through unchanged.
    if (value instanceof D0.a_2) {
      D0.a_2 absolute = (D0.a_2) value;
      return new D0.c_2(absolute.a);
    }
    return value;
  }
  
  @Override
  public G0_2 h(View view, G0_2 insets) {
    return MainActivity.applyWindowInsets(view, insets);
  }
  
  @Override
  public void onFailure(Exception exception) {
    // Kind 0 handles message-listener failures; any other kind handles open-app failures.
    switch (kind) {
      case 0:
        MainActivity.ignoreMessageListenerFailure(exception);
        break;
      default:
        MainActivity.ignoreOpenAppFailure(exception);
        break;
    }
  }

  @Override
  public void onSuccess(Object result) {
    // Success is handled the same for every kind.
    MainActivity.ignoreMessageListenerSuccess((Void) result);
  }
}
