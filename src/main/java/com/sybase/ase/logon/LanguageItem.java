/*
 * Holds a language value with its display text; toString returns the display text so lists and
 * combo boxes show it.
 */
package com.sybase.ase.logon;

class LanguageItem
{
    String display;
    String language;

    public LanguageItem(String display, String language)
    {
        this.display = display;
        this.language = language;
    }

    public String toString()
    {
        return display;
    }
}
