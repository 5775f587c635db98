/*
 * Turns cache keys into Base64 strings of their UTF-8 URI text; a multi-key yields one string per
 * member, in order.
 */
package app.ui;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class CacheKeys
{
	public static List<String> getKeys(final CacheKey cacheKey)
	{
		try
		{
			if (cacheKey instanceof MultiCacheKey)
			{
				final List<CacheKey> cacheKeys = ((MultiCacheKey) cacheKey).getCacheKeys();
				final List<String> keys = new ArrayList<String>(cacheKeys.size());

				for (int i = 0; i < cacheKeys.size(); i++)
				{
					keys.add(encodeKey(cacheKeys.get(i)));
				}

				return keys;
			}
			else
			{
				final List<String> keys = new ArrayList<String>(1);
				keys.add(encodeKey(cacheKey));
				return keys;
			}

		}
		catch (UnsupportedEncodingException e)
		{
			// Java guarantees UTF-8 support, so this checked exception is only rethrown unchecked
			// to satisfy the signature.
			throw new RuntimeException(e);
		}
	}

	public static String getKey(final CacheKey cacheKey)
	{
		try
		{
			if (cacheKey instanceof MultiCacheKey)
			{
				// Only the first member is encoded, and an empty member list throws
				// IndexOutOfBoundsException.
				return encodeKey(((MultiCacheKey) cacheKey).getCacheKeys().get(0));
			}
			else
			{
				return encodeKey(cacheKey);
			}
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(e);
		}
	}

	private static String encodeKey(final CacheKey cacheKey) throws UnsupportedEncodingException
	{
		return Base64Encoder.encode(cacheKey.getUriString().getBytes("UTF-8"));
	}

}
