/*
 * Page kinds returned by PageResolver.parseType, with NONE for any unmatched template.
 */
package app.page;

public enum PageType {
    PDP,
    RDP,
    PLP,
    RLP,
    SPECIALBUY,
    PREISKICK,
    NONE
}
