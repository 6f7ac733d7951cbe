/*
 * Empty class with only a public no-argument constructor; it holds no state or behaviour.
 */
package com.elmeza.diwaliwomenphotosuit;

public final class ResourcesPlaceholder
{
	public ResourcesPlaceholder()
	{
		
	}
}
