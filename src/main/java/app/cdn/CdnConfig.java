/*
 * Lists CDN domain suffixes as a public static array holding one entry.
 */
package app.cdn;

public class CdnConfig
{
    public static final String[] cdnDomains = new String[]{".cdn.bcebos.com"};
}
