package android.support.v4.app;

/** Given to ARouter's annotation processor only: it looks this support-library type up and fails without it. */
public class Fragment {}
