/*
 * Builds and posts a local notification from the extras of the broadcast it receives: title, text,
 * icons, channel, time, sound and vibration switches, and up to three action buttons, each read
 * from a fixed key. Before any field is checked, it may forward a broadcast intent embedded in the
 * content bundle, so that forwarding happens even when the notification is later rejected. Title,
 * text, a small icon and a loadable content class are required, and an optional decorator may
 * rewrite or suppress the text first. loadClassByName resolves the content target and every action
 * target. Every notification is posted under one tag and id, so a new one replaces the one shown
 * before.
 */
package com.dradatro.android.common.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.dradatro.android.common.ProjectConfiguration;

import com.dradatro.android.balance.lite.R;
import app.ui.BitmapHelper;
import app.ui.LogFacade;
import app.ui.PopupDecorator;
import app.ui.PopupView;

public class NotificationReceiver extends BroadcastReceiver
{
    /**
     * Runs the whole pipeline: forward the embedded broadcast, validate, decorate, build the
     * content and action intents, attach the channel, then post.
     */
    @Override
    public void onReceive( Context context, Intent intent )
    {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE );

        // The sender must attach extras, because getExtras returns null without them and the reads
        // below would then throw.
        Bundle notificationData = intent.getExtras();
        String title = notificationData.getString( "com.dradatro.android.common.notification.Title" );
        String text = notificationData.getString( "com.dradatro.android.common.notification.Subtitle" );
        String notificationChannelId = notificationData.getString(  "com.dradatro.android.common.notification.NotificationChannelId" );
        // Absent primitive keys read as 0 or false, so a missing When gives timestamp 0 and
        // missing icon ids fail or skip the checks below.
        long when = notificationData.getLong( "com.dradatro.android.common.notification.When" );
        int smallIconId = notificationData.getInt( "com.dradatro.android.common.notification.SmallIconId" );
        int largeIconId = notificationData.getInt( "com.dradatro.android.common.notification.LargeIconId" );
        String targetClassName = notificationData.getString( "com.dradatro.android.common.notification.ContentIntentClassName" );
        boolean vibrate = notificationData.getBoolean( "com.dradatro.android.common.notification.Vibrate" );
        boolean playSound = notificationData.getBoolean( "com.dradatro.android.common.notification.PlaySound" );
        boolean isBigText = notificationData.getBoolean( "com.dradatro.android.common.notification.BigText" );
        boolean updateNotificationDataOnAppearing = notificationData.getBoolean( "com.dradatro.android.common.notification.updateNotificationDataOnAppearing" );

        Bundle targetClassData = notificationData.getBundle( "com.dradatro.android.common.notification.ContentIntentBundle" );

        // check if a broadcast should be send
        if (targetClassData != null) {
            Intent bcIntent = targetClassData.getParcelable( "com.dradatro.android.common.notification.BroadcastIntent" );
            if (bcIntent != null) {
                // The default is true, so a broadcast goes out without any permission unless the
                // sender explicitly stores false here.
                boolean sendInsecure = targetClassData.getBoolean( "com.dradatro.android.common.notification.BroadcastSendInsecure", true );
                if (sendInsecure) {
                    context.sendBroadcast( bcIntent );
                } else {
                    PackageManager pkgManager = context.getPackageManager();
                    String bcPerm = targetClassData.getString("com.dradatro.android.common.notification.BroadcastPermission");
                    String bcPermPkg = targetClassData.getString("com.dradatro.android.common.notification.BroadcastPermissionPackage");
                    if (bcPerm != null && bcPermPkg != null) {
                        // A permission-guarded send happens only if the named package holds the
                        // permission; otherwise the broadcast is dropped without a log, while a
                        // missing permission or package name falls back to a plain send.
                        if (pkgManager.checkPermission( bcPerm, bcPermPkg ) == PackageManager.PERMISSION_GRANTED) {
                            context.sendBroadcast( bcIntent, bcPerm );
                        }
                    } else {
                        context.sendBroadcast( bcIntent );
                    }
                }
                // This bundle is the same object attached to the content intent later, so removing
                // the entry here keeps the forwarded intent out of the activity's extras.
                targetClassData.remove( "com.dradatro.android.common.notification.BroadcastIntent" );
            }
        }

        // check compulsory fields
        if ( title == null || title.length() <= 0 )
        {
            // Each failed required check logs and returns with no notification, but any broadcast
            // above has already been sent.
            LogFacade.wtf( "NotificationReceiver", "Cannot construct notification without title." );
            return;
        }

        if ( text == null || text.length() <= 0 )
        {
            LogFacade.wtf( "NotificationReceiver", "Cannot construct notification without text." );
            return;
        }

        // Zero means the key was absent, and a non-positive id cannot be used as the status bar
        // icon.
        if ( smallIconId <= 0 )
        {
            LogFacade.wtf( "NotificationReceiver", "Cannot construct notification without small icon." );
            return;
        }

        // update data (e.g. text) if applicable
        if( updateNotificationDataOnAppearing ) {
            // When a decorator is configured, it can replace title and text at display time; a
            // null result suppresses the notification completely, and with no decorator the
            // original strings stay.
            PopupDecorator decorator = ProjectConfiguration.getInstance().getNotificationManager();
            if ( decorator != null ) {
                PopupView notificationParams = decorator.decorate( new PopupView( title, text ), context );
                if ( notificationParams == null ) {
                    return;
                }
                text = notificationParams.getText();
                title = notificationParams.getTitle();
            }
        }

        // check target class
        Class<?> targetClass = loadClassByName( targetClassName );
        // Null is returned both for an absent class name and for a name that cannot be loaded, and
        // either case ends processing here.
        if ( targetClass == null )
        {
            LogFacade.wtf( "NotificationReceiver", "Cannot construct notification without content intent class." );
            return;
        }

        Intent contentIntent = new Intent( context, targetClass );
        // The activity receives the content bundle, already stripped of its broadcast intent, plus
        // a local_notification marker it can test.
        contentIntent.putExtra( "com.dradatro.android.common.notification.Bundle", notificationData.getBundle( "com.dradatro.android.common.notification.ContentIntentBundle" ) );
        contentIntent.putExtra( "local_notification", true);

        // CLEAR_TOP with SINGLE_TOP makes an already running instance of the target activity come
        // to the front and receive the intent, instead of a second instance being stacked.
        contentIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
        // PendingIntents are matched by intent and request code, not by extras, so a random code
        // from 0 to 9999 makes it likely that FLAG_UPDATE_CURRENT does not overwrite the extras of
        // an earlier notification's intent.
        PendingIntent pendingContentIntent = PendingIntent.getActivity( context, (int) ( Math.random() * 10000 ), contentIntent, PendingIntent.FLAG_UPDATE_CURRENT );

        Bitmap largeIcon = null;
        // An id of 0 skips loading, and a null bitmap from the helper also leaves the notification
        // without a large icon.
        if ( largeIconId != 0 )
        {
            largeIcon = BitmapHelper.loadBitmap( context, largeIconId );
        }

        NotificationCompat.Builder builder;

            // The builder is created without a channel; the channel is attached further down only
            // on API 26 and later, and only if it exists.
            builder = new NotificationCompat.Builder( context );

        builder.setColor( context.getResources().getColor(R.color.primary) );

        builder.setContentTitle( title );
        builder.setContentText( text );

        if ( isBigText )
        {
            // When expanded, the big text style shows the same text in full instead of the single
            // collapsed line.
            builder.setStyle( new NotificationCompat.BigTextStyle().bigText( text ) );
        }
        builder.setContentIntent( pendingContentIntent );
        builder.setSmallIcon( smallIconId );
        builder.setWhen( when );
        builder.setAutoCancel( true );

        if ( largeIcon != null )
        {
            builder.setLargeIcon( largeIcon );
        }

        // The three slots are tried in order, and each incomplete slot is skipped on its own, so
        // slot 2 can appear without slot 1.
        addAction( builder, context, notificationData, "com.dradatro.android.common.notification.Action1IconId", "com.dradatro.android.common.notification.Action1Title", "com.dradatro.android.common.notification.Action1IntentClassName", "com.dradatro.android.common.notification.Action1IntentBundle" );
        addAction( builder, context, notificationData, "com.dradatro.android.common.notification.Action2IconId", "com.dradatro.android.common.notification.Action2Title", "com.dradatro.android.common.notification.Action2IntentClassName", "com.dradatro.android.common.notification.Action2IntentBundle" );
        addAction( builder, context, notificationData, "com.dradatro.android.common.notification.Action3IconId", "com.dradatro.android.common.notification.Action3Title", "com.dradatro.android.common.notification.Action3IntentClassName", "com.dradatro.android.common.notification.Action3IntentBundle" );

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            // On API 26 and later, an unknown channel id is only logged, and the notification is
            // still built and posted without a channel.
            NotificationChannel channel = notificationManager.getNotificationChannel( notificationChannelId );
            if( channel == null ) {
                LogFacade.e( "NotificationReceiver", "Notificationchannel does not exist: " + notificationChannelId );
            } else {
                builder.setChannelId( notificationChannelId );
            }
        }

        Notification notificationObj = builder.build();
        if ( vibrate )
        {
            // The default bits are set on the built Notification rather than through the builder,
            // and each switch adds its bit independently.
            notificationObj.defaults |= Notification.DEFAULT_VIBRATE;
        }
        if ( playSound )
        {
            notificationObj.defaults |= Notification.DEFAULT_SOUND;
        }
        // Plain assignment replaces every flag the builder set, leaving auto-cancel as the only
        // flag.
        notificationObj.flags = Notification.FLAG_AUTO_CANCEL;

        // Each action intent carries this same tag and id, so the receiving activity can refer to
        // the posted notification.
        notificationManager.notify( "dradatroNotification", 786, notificationObj );
    }

    /**
     * Adds one action button only when the icon id is positive and both label and class name are
     * present; it returns whether a button was added, a value onReceive ignores. The activity gets
     * a copy of the slot's bundle, the notification tag and id, and the same activity reuse flags
     * as the content intent.
     */
    @TargetApi( Build.VERSION_CODES.JELLY_BEAN )
    private boolean addAction( NotificationCompat.Builder builder, Context context, Bundle notificationData, String actionIconIdExtra, String actionTextExtra, String actionClassExtra, String actionBundleExtra )
    {
        int iconId = notificationData.getInt( actionIconIdExtra );
        String actionLabel = notificationData.getString( actionTextExtra );
        String className = notificationData.getString( actionClassExtra );

        if ( iconId > 0 && className != null && actionLabel != null && actionLabel.length() > 0 )
        {
            Class<?> targetClass = loadClassByName( className );
            if ( targetClass == null )
            {
                return false;
            }

            Intent contentIntent = new Intent( context, targetClass );
            Bundle bundle = notificationData.getBundle( actionBundleExtra ); // bundle for targetClass - if available
            if ( bundle != null )
            {
                Bundle extras = new Bundle( bundle );
                extras.keySet();
                contentIntent.putExtra( "com.dradatro.android.common.notification.Bundle", extras );
            }
            contentIntent.putExtra( "com.dradatro.android.common.notification.NotificationTag", "dradatroNotification" );
            contentIntent.putExtra( "com.dradatro.android.common.notification.NotificationId", 786 );
            contentIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
            // Adding 1 shifts the random request code to the range 1 to 10000.
            PendingIntent pi = PendingIntent.getActivity( context, (int) ( Math.random() * 10000 ) + 1, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT );

            builder.addAction( iconId, actionLabel, pi );

            return true;
        }

        return false;
    }

    /**
     * Returns null for a null name or an unknown class, logging the failure under this method's
     * name, which is taken from a fresh stack trace.
     */
    private Class<?> loadClassByName( String className )
    {
        Class<?> targetClass = null;
        if ( className != null )
        {
            try
            {
                targetClass = Class.forName( className );
            }
            catch ( ClassNotFoundException e )
            {
                LogFacade.e( "NotificationReceiver", new Exception().getStackTrace()[0].getMethodName(), e );
            }
        }

        return targetClass;
    }

}
