// Stand-in for quickpermissions-kotlin (com.livinglifetechway.quickpermissions_kotlin), which the
// registry does not serve: the one member the app calls. The callback runs at once when every
// permission is already granted; otherwise the permissions are requested from the user and the
// callback runs when all of them have been granted. A refusal leaves the callback unrun.
package com.livinglifetechway.quickpermissions_kotlin

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

fun AppCompatActivity.runWithPermissions(vararg permissions: String, callback: () -> Unit) {
    if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
        callback()
        return
    }
    lateinit var launcher: ActivityResultLauncher<Array<String>>
    launcher = activityResultRegistry.register(
        "runWithPermissions", ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        launcher.unregister()
        if (permissions.all { results[it] == true }) {
            callback()
        }
    }
    launcher.launch(arrayOf(*permissions))
}
