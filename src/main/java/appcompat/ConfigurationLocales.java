/*
 * Static helpers that move locales between Configuration objects and the process default,
 * converting through language tag strings.
 */
package appcompat;

import android.content.res.Configuration;
import android.os.LocaleList;

import locale.LocaleListWrapper;

import objectutil.ObjectUtils;

public abstract class ConfigurationLocales {
	public static void syncLocales(Configuration baseConfig, Configuration sourceConfig, Configuration targetConfig) {
		final LocaleList syncLocales = sourceConfig.getLocales();
		// Copies only when the source's locales differ from the base's. With base en-US and source
		// fr-FR, target gets fr-FR and the legacy locale field. Equal lists leave target
		// untouched.
		if (!ObjectUtils.areEqual(syncLocales, baseConfig.getLocales())) {
			targetConfig.setLocales(syncLocales);
			targetConfig.locale = sourceConfig.locale;
		}
	}

	/**
	 * Returns a {@link LocaleListWrapper} from a {@link android.os.LocaleList} retrieved
	 * from {@link Configuration#getLocales()}.
	 */
	public static
	LocaleListWrapper getLocaleList(Configuration config) {
		return LocaleListWrapper.forLanguageTags(config.getLocales().toLanguageTags());
	}

	/**
	 * Sets the default {@link android.os.LocaleList} from the given
	 * {@link LocaleListWrapper}.
	 */
	public static void setDefaultLocales(LocaleListWrapper locales) {
		// Round-trips through language tags, so only what the tags encode carries over.
		LocaleList.setDefault(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
	}

	public static void setLocales(Configuration configurationCompat, LocaleListWrapper locales) {
		configurationCompat.setLocales(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
	}
}
