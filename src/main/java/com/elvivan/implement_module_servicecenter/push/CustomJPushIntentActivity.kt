/*
 * Routes an intent opened from a push and then finishes itself: onCreate hands its intent to
 * routeByIntent before calling finish.
 */
package com.elvivan.implement_module_servicecenter.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.route.navigateAndFinish
import app.servicecenter2.getServiceCenter

class CustomJPushIntentActivity: Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        routeByIntent(intent)
        finish()
    }

    fun routeByIntent(intent: Intent?) {
        if(intent==null) {
            navigateAndFinish(this,getServiceCenter(this)!!.getChannelId())

            return
        }
        val routePath = intent.getStringExtra("routePath")
        // The channel-id route is opened first for every non-null intent. The routePath extra,
        // when present, is navigated to after it.
        navigateAndFinish(this,getServiceCenter(this)!!.getChannelId())

        if(routePath!=null) {
            navigateAndFinish(this,routePath)
        }

    }


}
