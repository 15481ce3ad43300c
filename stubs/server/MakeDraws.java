// Stands in for the app's server: makes its made-up draws file (draws.csv) once, deterministically.
// Run: java -cp <classes> server.MakeDraws > stubs/server/draws.csv
package server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Random;

public class MakeDraws {
    public static void main(String[] args) {
        LocalDate start = LocalDate.of(2024, 1, 1), lastDrawn = LocalDate.of(2026, 12, 12), end = LocalDate.of(2027, 2, 28);
        Random rnd = new Random(20240101L);
        System.out.println("# Stand-in for the app's server: made-up Mark Six draws (draw number, dd/MM/yyyy, 6 numbers + special"
                + " in drawn order; J = snowball draw; rows without numbers are the coming schedule). Made by MakeDraws.");
        int year = 0, count = 0;
        LocalDate prev = start;
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            DayOfWeek w = d.getDayOfWeek();
            boolean sunWeek = (d.toEpochDay() / 7) % 5 == 3;
            boolean draw = w == DayOfWeek.TUESDAY || w == DayOfWeek.THURSDAY
                    || (w == DayOfWeek.SATURDAY && !sunWeek) || (w == DayOfWeek.SUNDAY && sunWeek);
            LocalDate lny = Draws.lunarNewYear(d.getYear());
            if (!draw || (!d.isBefore(lny.minusDays(1)) && !d.isAfter(lny.plusDays(2)))) continue;
            if (d.getYear() != year) { year = d.getYear(); count = 0; }
            StringBuilder sb = new StringBuilder(String.format("%02d/%03d,%s", year % 100, ++count, d.format(Draws.DMY)));
            if (!d.isAfter(lastDrawn)) {
                boolean[] used = new boolean[50];
                for (int i = 0; i < 7; i++) {
                    int n;
                    do n = 1 + rnd.nextInt(49); while (used[n]);
                    used[n] = true;
                    sb.append(',').append(n);
                }
            }
            for (LocalDate t : new LocalDate[] {lny.plusDays(3), LocalDate.of(year, 4, 1), LocalDate.of(year, 7, 1),
                    LocalDate.of(year, 10, 1), LocalDate.of(year, 12, 20)}) {
                if (t.isAfter(prev) && !t.isAfter(d)) sb.append(",J"); // first draw on or after a holiday: snowball
            }
            prev = d;
            System.out.println(sb);
        }
    }
}
