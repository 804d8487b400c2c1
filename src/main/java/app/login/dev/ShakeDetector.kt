/*
 * Turns accelerometer readings into shake events once startListening has registered the detector.
 * Each sample that arrives at least the minimum interval after the last one is compared with the
 * previous reading, and a large enough change fires the listener. Firing is limited by isShaking
 * within one detector and by a trigger time in the companion that every detector shares.
 */
package app.login.dev

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class ShakeDetector(context: Context) : SensorEventListener {
    private val sensorManager: SensorManager? = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var listener: ShakeListener? = null

    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f
    private var lastSampleTime = 0L
    private var isShaking = false

    companion object {
        private const val SHAKE_THRESHOLD = 3500
        private const val MIN_SAMPLE_INTERVAL_MS = 130
        private const val THROTTLE_INTERVAL_MS = 1000L
        private var lastTriggerTime = 0L

        private fun tryTrigger(): Boolean {
            val now = System.currentTimeMillis()
            if (now - lastTriggerTime < THROTTLE_INTERVAL_MS) return false
            lastTriggerTime = now
            return true
        }
    }

    interface ShakeListener {
        fun onShake()
    }

    fun setListener(listener: ShakeListener?) {
        this.listener = listener
    }

    override fun onSensorChanged(event: SensorEvent) {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastSampleTime

        if (timeDiff < MIN_SAMPLE_INTERVAL_MS) return
        lastSampleTime = currentTime

        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        val deltaX = x - lastX
        val deltaY = y - lastY
        val deltaZ = z - lastZ

        lastX = x
        lastY = y
        lastZ = z

        val acceleration = Math.sqrt((deltaX * deltaX + deltaY * deltaY).toDouble() + deltaZ * deltaZ)
        // The change is scaled by the gap in milliseconds. At a 130 ms gap, a change of magnitude
        // 45.5 gives 45.5 / 130 * 10000 = 3500, so it must exceed about that to count. The first
        // sample is compared against zeros over a gap measured from time 0, which gives a tiny
        // speed.
        val speed = (acceleration / timeDiff * 10000).toFloat()

        // Because of short-circuit order, tryTrigger runs, and stamps the time, only when the
        // speed is high and no shake was just reported. Any other sample clears isShaking, so two
        // samples in a row cannot both fire.
        if (speed > SHAKE_THRESHOLD && !isShaking && tryTrigger()) {
            isShaking = true
            listener?.onShake()
        } else {
            isShaking = false
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    fun startListening() {
        sensorManager?.let {
            val accelerometer = it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            if (accelerometer != null) {
                it.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
            }
        }
    }

    fun stopListening() {
        sensorManager?.let {
            it.unregisterListener(this)
            isShaking = false
        }
    }
}
