package com.selteza.nmms;

public final class BuildConfig {
}
