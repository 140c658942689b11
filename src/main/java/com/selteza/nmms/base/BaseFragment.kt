/*
 * Empty abstract Fragment that gives screens one shared base type.
 */
package com.selteza.nmms.base

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
