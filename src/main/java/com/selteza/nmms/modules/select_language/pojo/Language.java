package com.selteza.nmms.modules.select_language.pojo;

/**
 * One row of the language list: its number, English name, name in its own script and the locale
 * code that is stored and applied.
 */
public class Language {
    private final String id;
    private final String name;
    private final String nativeName;
    private final String code;

    public Language(String id, String name, String nativeName, String code) {
        this.id = id;
        this.name = name;
        this.nativeName = nativeName;
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNativeName() {
        return nativeName;
    }

    public String getCode() {
        return code;
    }
}
