/*
 * Empty class that exists only to carry the @BindingBuildInfo annotation.
 */
package cz.mitalor.app;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
