// Stand-in for MPAndroidChart's Description: the chart's caption (no text is set, so only its switch).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
