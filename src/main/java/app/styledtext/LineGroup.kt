package app.styledtext

/**
 * One piece of styled text: plain text, an icon or HTML (StyledTextTypes lists the kinds).
 */
interface LineGroup
