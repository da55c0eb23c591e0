/*
 * Pins down the text helpers in Methods with sample inputs, and checks that the network test
 * follows the connectivity service's active network.
 */
package com.dorvovik.baby.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MethodsTest {

	@Test
	public void isNumericTakesSignedWholeAndDecimalNumbersOnly() {
		assertTrue(Methods.isNumeric("42"));
		assertTrue(Methods.isNumeric("-12"));
		assertTrue(Methods.isNumeric("+3.5"));
		// A decimal point needs digits on both sides, and an empty string is not a number.
		assertFalse(Methods.isNumeric(".5"));
		assertFalse(Methods.isNumeric("3."));
		assertFalse(Methods.isNumeric(""));
		assertFalse(Methods.isNumeric("Ann2"));
	}

	@Test
	public void alphaOnlyAndAlphaAndNumericOnlyStripTheRest() {
		// The accented letter is dropped along with the space, not replaced by a plain one.
		assertEquals("ZoAnn", Methods.alphaOnly("Zo\u00eb Ann"));
		assertEquals("oneil", Methods.alphaOnly("o'neil 2"));
		assertEquals("AnnMarie2", Methods.alphaAndNumericOnly(" Ann-Marie 2 "));
	}

	@Test
	public void isNetworkAvailableFollowsTheActiveNetwork() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		assertTrue(Methods.isNetworkAvailable(context));

		// Robolectric reports a connected network by default; clearing the active network info
		// must turn the answer to false.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(Methods.isNetworkAvailable(context));
	}
}
