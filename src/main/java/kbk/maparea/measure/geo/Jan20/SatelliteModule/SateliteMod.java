package kbk.maparea.measure.geo.Jan20.SatelliteModule;

/**
 * One satellite in view: its number, position in the sky (degrees) and signal (dB).
 */
public class SateliteMod {

    int prn;
    float azimuth, elevation, snr;

    public SateliteMod(int prn, float azimuth, float elevation, float snr) {
        this.prn = prn;
        this.azimuth = azimuth;
        this.elevation = elevation;
        this.snr = snr;
    }
}
