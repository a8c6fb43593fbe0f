/*
 * Drives the home-screen playback widget. It fills the widget layout with the current track's
 * title and artist, a play or pause icon, artwork and click actions, then pushes the result to
 * every given widget id. The two static updateWidget overloads do the same work and differ only in
 * whether the artwork comes from a Bitmap or a drawable resource. onUpdate uses the resource form
 * with a default icon. Track data is read from the SoundCloundDataMng singleton at call time, so
 * the widget shows whatever track is current when it is refreshed.
 */
package com.galvivan.music341.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.galvivan.music341.MainActivity;
import com.galvivan.music341.R;
import com.galvivan.music341.constants.ICloudMusicPlayerConstants;
import com.galvivan.music341.playerservice.IMusicConstant;
import com.galvivan.music341.soundclound.SoundCloundDataMng;
import com.galvivan.music341.soundclound.object.TrackObject;
import com.galvivan.music341.utils.StringUtils;

public class MusicWidgetProvider extends AppWidgetProvider implements ICloudMusicPlayerConstants, IMusicConstant {
  public static final String TAG = MusicWidgetProvider.class.getSimpleName();

  /**
   * The system-driven refresh has no playback state, so it draws the not-playing, not-loading
   * layout with the default music icon.
   */
  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    super.onUpdate(context, appWidgetManager, appWidgetIds);
    updateWidget(context, appWidgetManager, appWidgetIds, false, false,
        R.drawable.ic_music_default);
  }

  /**
   * Bitmap variant. The current track is read once and shared by every widget id. An empty id
   * array leaves all widgets untouched.
   */
  public static void updateWidget(Context context, AppWidgetManager appWidgetManager,
      int[] appWidgetIds, boolean isPlaying, boolean isLoading, Bitmap mBitmap) {
    final TrackObject mCurrentTrack = SoundCloundDataMng.getInstance().getCurrentTrackObject();
    String packageName = context.getPackageName();
    final int N = appWidgetIds.length;
    if (N > 0) {
      for (int i = 0; i < N; i++) {
        int appWidgetId = appWidgetIds[i];
        // A fresh RemoteViews is built for each id, so no state carries over between widgets.
        RemoteViews widgetViews = new RemoteViews(packageName, R.layout.layout_widget);

        if (mCurrentTrack != null) {
          String username;

          // An empty username is replaced by the title_unknown string. For example, a track titled
          // "Rain" with no username shows "Rain - " followed by that string.
          if (StringUtils.isEmptyString(mCurrentTrack.getUsername())) {
            username = context.getString(R.string.title_unknown);
          } else {
            username = mCurrentTrack.getUsername();
          }

          widgetViews.setTextViewText(R.id.tv_song,
              mCurrentTrack.getTitle() + " - " + username);
        } else {
          // With no current track, the text is blanked so the previous song's title does not
          // linger.
          widgetViews.setTextViewText(R.id.tv_song, "");
        }
        widgetViews.setImageViewResource(R.id.btn_play, isPlaying ? R.drawable.ic_pause_white_36dp
            : R.drawable.ic_play_arrow_white_36dp);
        // All three broadcasts share request code 100 but use different actions. PendingIntent
        // matching compares actions, so they stay distinct. Flag 0 reuses an existing matching
        // PendingIntent.
        Intent pauseIntent = new Intent(ACTION_TOGGLE_PLAYBACK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, pauseIntent, 0);
        widgetViews.setOnClickPendingIntent(R.id.btn_play, pendingIntent);

        Intent nextIntent = new Intent(ACTION_NEXT);
        PendingIntent pendingNextIntent = PendingIntent.getBroadcast(context, 100, nextIntent, 0);
        widgetViews.setOnClickPendingIntent(R.id.btn_next, pendingNextIntent);

        Intent prevIntent = new Intent(ACTION_PREVIOUS);
        PendingIntent pendingPrevIntent = PendingIntent.getBroadcast(context, 100, prevIntent, 0);
        widgetViews.setOnClickPendingIntent(R.id.btn_prev, pendingPrevIntent);

        // The song id extra and FLAG_ACTIVITY_NEW_TASK are added only when a track exists.
        // Otherwise the artwork just opens MainActivity.
        Intent intent = new Intent(context, MainActivity.class);
        if (mCurrentTrack != null) {
          intent.putExtra(KEY_SONG_ID, mCurrentTrack.getId());
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Extras are not part of PendingIntent matching, so FLAG_CANCEL_CURRENT replaces any
        // earlier artwork PendingIntent. This keeps the new song id from being shadowed by a stale
        // one.
        PendingIntent pi = PendingIntent.getActivity(context, 100, intent,
            PendingIntent.FLAG_CANCEL_CURRENT);
        widgetViews.setOnClickPendingIntent(R.id.img_play, pi);
        widgetViews.setImageViewBitmap(R.id.img_play, mBitmap);
        // The loading state hides the three buttons and shows the progress bar. Otherwise the
        // reverse holds, so exactly one of the two is visible.
        widgetViews.setViewVisibility(R.id.btn_play, !isLoading ? View.VISIBLE : View.INVISIBLE);
        widgetViews.setViewVisibility(R.id.btn_next, !isLoading ? View.VISIBLE : View.INVISIBLE);
        widgetViews.setViewVisibility(R.id.btn_prev, !isLoading ? View.VISIBLE : View.INVISIBLE);
        widgetViews.setViewVisibility(R.id.progressBar1, isLoading ? View.VISIBLE : View.INVISIBLE);
        appWidgetManager.updateAppWidget(appWidgetId, widgetViews);

      }
    }

  }

  /**
   * Resource variant, identical to the Bitmap overload except that the artwork is set from resId.
   * Changes to either method must be mirrored in the other.
   */
  public static void updateWidget(Context context, AppWidgetManager appWidgetManager,
      int[] appWidgetIds, boolean isPlaying, boolean isLoading, int resId) {
    final TrackObject mCurrentTrack = SoundCloundDataMng.getInstance().getCurrentTrackObject();
    String packageName = context.getPackageName();
    final int N = appWidgetIds.length;
    if (N > 0) {
      for (int i = 0; i < N; i++) {
        int appWidgetId = appWidgetIds[i];
        RemoteViews widgetViews = new RemoteViews(packageName, R.layout.layout_widget);

        if (mCurrentTrack != null) {
          String username;

          if (StringUtils.isEmptyString(mCurrentTrack.getUsername())) {
            username = context.getString(R.string.title_unknown);
          } else {
            username = mCurrentTrack.getUsername();
          }

          widgetViews.setTextViewText(R.id.tv_song,
              mCurrentTrack.getTitle() + " - " + username);
        } else {
          widgetViews.setTextViewText(R.id.tv_song, "");
        }
        widgetViews.setImageViewResource(R.id.btn_play, isPlaying ? R.drawable.ic_pause_white_36dp
            : R.drawable.ic_play_arrow_white_36dp);
        Intent pauseIntent = new Intent(ACTION_TOGGLE_PLAYBACK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, pauseIntent, 0);
        widgetViews.setOnClickPendingIntent(R.id.btn_play, pendingIntent);

        Intent nextIntent = new Intent(ACTION_NEXT);
        PendingIntent pendingNextIntent = PendingIntent.getBroadcast(context, 100, nextIntent, 0);
        widgetViews.setOnClickPendingIntent(R.id.btn_next, pendingNextIntent);

        Intent prevIntent = new Intent(ACTION_PREVIOUS);
        PendingIntent pendingPrevIntent = PendingIntent.getBroadcast(context, 100, prevIntent, 0);
        widgetViews.setOnClickPendingIntent(R.id.btn_prev, pendingPrevIntent);

        Intent intent = new Intent(context, MainActivity.class);
        if (mCurrentTrack != null) {
          intent.putExtra(KEY_SONG_ID, mCurrentTrack.getId());
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PendingIntent pi = PendingIntent.getActivity(context, 100, intent,
            PendingIntent.FLAG_CANCEL_CURRENT);
        widgetViews.setOnClickPendingIntent(R.id.img_play, pi);
        widgetViews.setImageViewResource(R.id.img_play, resId);
        widgetViews.setViewVisibility(R.id.btn_play, !isLoading ? View.VISIBLE : View.INVISIBLE);
        widgetViews.setViewVisibility(R.id.btn_next, !isLoading ? View.VISIBLE : View.INVISIBLE);
        widgetViews.setViewVisibility(R.id.btn_prev, !isLoading ? View.VISIBLE : View.INVISIBLE);
        widgetViews.setViewVisibility(R.id.progressBar1, isLoading ? View.VISIBLE : View.INVISIBLE);
        appWidgetManager.updateAppWidget(appWidgetId, widgetViews);

      }
    }

  }

  /**
   * The deleted, enabled and disabled hooks only delegate to AppWidgetProvider and keep no widget
   * state.
   */
  @Override
  public void onDeleted(Context context, int[] appWidgetIds) {
    super.onDeleted(context, appWidgetIds);
  }

  @Override
  public void onEnabled(Context context) {
    super.onEnabled(context);
  }

  @Override
  public void onDisabled(Context context) {
    super.onDisabled(context);
  }

}
