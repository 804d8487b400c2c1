package toast

fun showToast(text: CharSequence?) = ToastUtils2.show(text)
