/* Part of the AMap search stand-in (stubs/amap): the place list (places.txt next to this class) that search and geocoding work over. */
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceList {

    private static final double EARTH_RADIUS = 6371008.8;

    private static List<Place> sPlaces;

    private PlaceList() {
    }

    public static final class Place {
        public final String poiId;
        public final String name;
        public final String type;
        public final double latitude;
        public final double longitude;
        public final String province;
        public final String city;
        public final String district;
        public final String township;
        public final String address;

        Place(String[] columns) {
            poiId = columns[0];
            name = columns[1];
            type = columns[2];
            latitude = Double.parseDouble(columns[3]);
            longitude = Double.parseDouble(columns[4]);
            province = columns[5];
            city = columns[6];
            district = columns[7];
            township = columns[8];
            address = columns[9];
        }

        /** Metres from the given point along the earth's surface. */
        public int distanceTo(LatLonPoint point) {
            double lat1 = Math.toRadians(point.getLatitude());
            double lat2 = Math.toRadians(latitude);
            double dLat = lat2 - lat1;
            double dLng = Math.toRadians(longitude - point.getLongitude());
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return (int) Math.round(2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h))));
        }

        /** A new PoiItem for this place; distance is -1 when there is no search centre. */
        public PoiItem toPoiItem(int distance) {
            PoiItem item = new PoiItem(poiId, new LatLonPoint(latitude, longitude), name, address);
            item.setCityName(city);
            item.setAdName(district);
            item.setDistance(distance);
            return item;
        }
    }

    /**
     * All places in file order. Lines starting with # are comments.
     */
    public static synchronized List<Place> places() {
        if (sPlaces == null) {
            List<Place> places = new ArrayList<>();
            try (InputStream in = PlaceList.class.getResourceAsStream("places.txt")) {
                if (in == null) {
                    throw new IllegalStateException("places.txt is not on the classpath");
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    places.add(new Place(line.split("\t")));
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read places.txt", e);
            }
            sPlaces = Collections.unmodifiableList(places);
        }
        return sPlaces;
    }
}
