/*
 * Empty class; SelectLanguageViewModel creates one instance per view model.
 */
package com.selteza.nmms.modules.select_language;

public class SelectLanguageRepository {
}
