/*
 * Adapts an app list and a context into an RxJava OnSubscribe, so each subscription runs
 * UiUtils.loadAppIcons over that list with its subscriber.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class AppLoadAction implements Observable.OnSubscribe {
    private final List apps;
    private final Context context;

    AppLoadAction(List apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public void call(Object result) {
        UiUtils.loadAppIcons(this.apps, this.context, (Subscriber) result);
    }
}
