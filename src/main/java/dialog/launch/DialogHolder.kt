/*
 * One global, mutable UpdateCallback slot, null until some code assigns it.
 */
package dialog.launch

import app.battery.UpdateCallback

var holder :UpdateCallback?=null
