// Part of the stand-in for AMap's search SDK (not an SDK class): the place table geocoding and
// POI search answer from. The file named by the system property amap.places holds one place a
// line: address TAB adcode TAB latitude TAB longitude. No file means no places.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PlaceTable {
    public static class Place {
        public final String address;
        public final String adCode;
        public final LatLonPoint point;

        Place(String address, String adCode, LatLonPoint point) {
            this.address = address;
            this.adCode = adCode;
            this.point = point;
        }
    }

    public static List<Place> read() {
        List<Place> places = new ArrayList<>();
        String file = System.getProperty("amap.places");
        if (file == null) {
            return places;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] cols = line.split("\t");
                if (cols.length < 4) {
                    continue;
                }
                places.add(new Place(cols[0], cols[1],
                        new LatLonPoint(Double.parseDouble(cols[2].trim()), Double.parseDouble(cols[3].trim()))));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return places;
    }

    /** A place matches when one address contains the other and, if a code is given, its adcode equals it. */
    public static List<Place> find(String keyword, String adCode) {
        List<Place> found = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) {
            return found;
        }
        for (Place place : read()) {
            if (adCode != null && !adCode.isEmpty() && !adCode.equals(place.adCode)) {
                continue;
            }
            if (place.address.contains(keyword) || keyword.contains(place.address)) {
                found.add(place);
            }
        }
        return found;
    }
}
