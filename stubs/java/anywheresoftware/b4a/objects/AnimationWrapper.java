// Stand-in for the B4A runtime's Animation (not the real library): translate and alpha
// animations that raise AnimationEnd.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
	private void listen(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_animationend";
		getObject().setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation a) {
			}

			public void onAnimationRepeat(Animation a) {
			}

			public void onAnimationEnd(Animation a) {
				if (ba.subExists(event))
					ba.raiseEvent(AnimationWrapper.this, event);
			}
		});
	}

	public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		setObject(new TranslateAnimation(fromDX, toDX, fromDY, toDY));
		listen(ba, eventName);
	}

	public void InitializeAlpha(BA ba, String eventName, float from, float to) {
		setObject(new AlphaAnimation(from, to));
		listen(ba, eventName);
	}

	public void setDuration(long duration) {
		getObject().setDuration(duration);
	}

	public void Start(View view) {
		view.startAnimation(getObject());
	}
}
