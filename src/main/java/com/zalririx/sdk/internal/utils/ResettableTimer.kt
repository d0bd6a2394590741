/*
 * A timer that calls TimerCallback.onTimeout once after a configured interval and can be
 * restarted. The constructor registers a non-exported receiver for a per-instance broadcast
 * action. setIntervalMillis must be called before reset, which cancels any pending alarm and
 * schedules a new broadcast through AlarmManager. stop cancels the alarm and unregisters the
 * receiver.
 */
package com.zalririx.sdk.internal.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean

class ResettableTimer(
  private val context: Context,
  private val name: String,
  private val callback: TimerCallback,
) {
  interface TimerCallback {
    fun onTimeout()
  }

  private var receiver: TimerReceiver? = null
  private var alarmManager: AlarmManager? = null
  private var pendingIntent: PendingIntent? = null
  private val receiverRegistered = AtomicBoolean(false)
  /**
   * The random suffix keeps one instance's broadcasts from reaching another instance's receiver.
   */
  private val action =
    "com.zalririx.broadcast.RESETTABLE_TIMER${Random().nextLong()}"

  private var intervalMillis: Long = -1

  init {
    receiver =
      TimerReceiver().also { receiver ->
        ContextCompat.registerReceiver(
          context,
          receiver,
          IntentFilter(action),
          ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        receiverRegistered.set(true)
      }
  }

  private fun scheduleAlarm() {
    // Also catches the initial -1, so reset before setIntervalMillis throws.
    if (intervalMillis <= 0) {
      throw IllegalStateException("A position interval must be set")
    }

    if (alarmManager == null) {
      alarmManager = (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    }

    val intent = Intent(action)
    val pendingIntent =
      PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    // Example: with an interval of 30000 and a current time of T, the broadcast fires at T + 30000
    // ms.
    val triggerTime = Calendar.getInstance().timeInMillis + intervalMillis

    // RTC uses wall-clock time and does not wake a sleeping device.
    alarmManager?.set(AlarmManager.RTC, triggerTime, pendingIntent)

    this.pendingIntent = pendingIntent
  }

  fun reset() {
    cancelAlarm()
    scheduleAlarm()
  }

  fun stop() {
    pendingIntent?.let {
      it.cancel()
      alarmManager?.cancel(it)
      pendingIntent = null
    }

    receiver?.let {
      // compareAndSet makes unregistering happen at most once even if stop is called repeatedly.
      if (receiverRegistered.compareAndSet(true, false)) {
        try {
          context.unregisterReceiver(it)
        } catch (_: IllegalArgumentException) {
        }
      }
      receiver = null
    }
  }

  private fun cancelAlarm() {
    pendingIntent?.let {
      it.cancel()
      alarmManager?.cancel(it)
      pendingIntent = null
    }
  }

  fun setIntervalMillis(value: Long) {
    intervalMillis = value
  }

  inner class TimerReceiver : BroadcastReceiver() {
    override fun onReceive(
      context: Context,
      intent: Intent,
    ) {
      // Nothing reschedules here, so another timeout needs another reset call.
      callback.onTimeout()
    }

    override fun toString(): String = "TimerBroadcastReceiver"
  }

  companion object {
    private const val TAG = "X"
  }
}
