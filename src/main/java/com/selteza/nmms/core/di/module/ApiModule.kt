/*
 * Hilt module installed in the singleton component, with an empty body.
 */
package com.selteza.nmms.core.di.module

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ApiModule
