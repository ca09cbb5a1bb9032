/*
 * Converts metres and square metres to other units, each by a single multiply or divide. There is
 * no rounding and no range check, so a negative or zero input passes straight through.
 */
package kbk.maparea.measure.geo.map;

public class Geo_Mathematics {
    /**
     * Every method is static, so no instance is needed.
     */
    public Geo_Mathematics() {}

    public static double getSquareMetersToSquareInches(double squareMeters) {
        return ((squareMeters * 1550.0031));
    }

    public static double getSquareMetersToSquareWah(double squareMeters) {
        // A square wah is 2 m x 2 m.
        return ((squareMeters / 4));
    }

    /**
     * Divides by 1600 m² per rai: 3200 m² gives 2.
     */
    public static double getSquareMetersToRai(double squareMeters) {
        return (squareMeters / 1600);
    }

    public static double getSquareMetersToNgan(double squareMeters) {
        // A ngan is 100 square wah, 400 m²: 1000 m² gives 2.5.
        return (squareMeters / 400);
    }

    /**
     * Half a metre per sok: 3 m gives 6.
     */
    public static double getMetersToSok(double meters) {
        return (meters / 0.5);
    }

    /**
     * 40 m per sen: 100 m gives 2.5.
     */
    public static double getMetersToSen(double meters) {
        return (meters / 40);
    }

    /**
     * 16000 m per yot: 8000 m gives 0.5.
     */
    public static double getMetersToYot(double meters) {
        return (meters / 16000);
    }

    public static double getMeter2toFeet2(double squareMeters) {
        return ((squareMeters * 10.7639999389648438000));
    }

    public static double getMeter2toYard2(double squareMeters) {
        return ((squareMeters * 1.19599997997283900000));
    }

    public static double getMeter2toAcer(double squareMeters) {
        return ((squareMeters * 0.00024711000151000917));
    }

    public static double getMeter2toMile2(double squareMeters) {
        return ((squareMeters * 3.86102159e-07));
    }

    /**
     * 10000 m² per hectare: 25000 m² gives 2.5.
     */
    public static double getMeter2toHacter(double squareMeters) {
        return (squareMeters / 10000);
    }

    public static double getMeter2toKiloMeter2(double squareMeters) {
        return ((squareMeters / 1000000));
    }

    public static double getMetertoFeet(double meters) {
        return (meters * 3.28080010414123540000);
    }

    public static double getMetertoKm(double meters) {
        return ((meters / 1000));
    }

    public static double getMeter2toGuntha(double squareMeters) {
        return ((squareMeters / 101.17140960693359375000));
    }

    public static double getMetersToKeub(double meters) {
        // A keub is 25 cm, so 10 gives 40.
        return ((meters / 0.25));
    }

    public static double getMetertoMile(double meters) {
        return ((meters * 0.00062136998167261481));
    }

    public static double getMetersToInches(double meters) {
        return ((meters * 39.3701000000000000));
    }

    public static double getMetersToMillimeters(double meters) {
        return ((meters * 1000));
    }

    public static double getMetersToCentimeters(double meters) {
        return ((meters * 100));
    }

    public static double getMetertoYard(double meters) {
        return ((meters * 1.09360003471374510000));
    }

    /**
     * 2 m per wah: 7 m gives 3.5.
     */
    public static double getMetersToWah(double meters) {
        return ((meters / 2));
    }
}
