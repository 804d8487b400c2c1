package alipayauth.base

/** The parameters of one third-party sign-in request. */
interface AuthParams
