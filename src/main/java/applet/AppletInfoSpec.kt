package applet

/** What a mini program launch is described by (app.applet.AppletInfo). */
interface AppletInfoSpec
