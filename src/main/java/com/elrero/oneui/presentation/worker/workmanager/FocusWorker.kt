/*
 * Starts or stops a focus session in the background, based on the job's input data, and reads all
 * state through the repositories on DaoProvider. A start request begins the focus only when no
 * schedule is active. A stop request ends it only when it is the active schedule and the
 * foreground app is not in its allowed list. Any exception becomes a failed result.
 */
package com.elrero.oneui.presentation.worker.workmanager

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.focus.DaoProvider
import app.focus.FocusHelper
import app.focus.isAppEnable

class FocusWorker(
    appContext: Context,
    private val workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        return try {
            // When isAppEnable is false the work ends as success without touching any focus.
            if (isAppEnable) {
                val isStart =
                    workerParams.inputData.getBoolean("start", false)
                // A missing start flag reads as false and a missing focus_id as 0, so empty input
                // data is handled as a stop request for focus 0.
                val focusId = workerParams.inputData.getInt("focus_id", 0)

                Log.i("FocusWorker", "  doWork isStart $isStart focus $focusId")

                if (isStart) {
                    // A non-null schedule means a focus is already running, so the start is
                    // skipped.
                    if (DaoProvider.instance.focusRepository.getSchedule() == null) {
                        DaoProvider.instance.focusRepository.startFocus(1, focusId)
                    }
                } else {

                    val schedule = DaoProvider.instance.focusRepository.getSchedule()
                    // With no active schedule the left side is null, which does not equal any Int,
                    // so nothing is stopped.
                    val isSameFocus = (schedule?.id == focusId)

                    val allowedPks =
                        DaoProvider.instance.allowedAppRepository.getFocusApps(focusId).map {
                            it.pkID
                        }
                    // Stop the running focus only if the app in the foreground isn't allowed by it
                    val isNowAllowed =
                        allowedPks.contains(FocusHelper.getForegroundPackage())
                    if (!isNowAllowed && isSameFocus) {
                        DaoProvider.instance
                            .focusRepository.stopFocus(focus = focusId, status = 0, endTime = 0)
                    }
                }
            }


            Result.success()
        } catch (ex: Exception) {
            Log.i("FocusWorker", "doWork ex:  " + ex.message)
            Result.failure()
        }
    }


}
