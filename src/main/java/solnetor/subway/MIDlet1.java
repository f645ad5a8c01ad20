/*
 * Runs a MIDP subway-map application. It holds the screens, builds a fixed map of eleven lines and
 * their interchange groups, keeps the map state in a record store, and computes travel times. The
 * constructor publishes the object through the static instance so that the static exitApp can
 * reach it. startApp then fetches the Display and shows the splash. buildRouteMap needs display to
 * be set: it fills lineList with stations in track order, registers twenty-three interchange
 * groups, and ends by calling loadSettings, which hands the stored record to lineList.load.
 * saveSettings replaces the whole store with one record from lineList.save, and timeBetween sums
 * per-station times along one shared line.
 */
package solnetor.subway;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The platform creates this object and drives startApp, pauseApp and destroyApp. startApp can run
 * again after a pause, so it shows the splash only while that screen still exists.
 */
public class MIDlet1 extends MIDlet
{
	/**
	 * The drawn width of every line, passed to each Line constructor.
	 */
	private static final int LINE_WIDTH = 5;
        /**
         * Each screen is created once, as a field, and reused by every show method, so a screen
         * keeps whatever state it held the last time it was shown. These initialisers run before
         * the constructor body, while instance is still null.
         */
        private MenuCanvas menuScreen = new MenuCanvas();
        private MapCanvas mapCanvas = new MapCanvas();        
        /**
         * The station info screen is reached both from handleCommand index 1 and from
         * showStationInfo, and both show this one object.
         */
        private MapCanvas2 stationInfoCanvas = new MapCanvas2();        
        /**
         * Reconfigured by each showStationList call before it is shown, so the flags from the
         * latest call decide its contents.
         */
        private StationList stationList = new StationList();        
        /**
         * The splash is the only screen that gets dropped. buildRouteMap sets this field to null,
         * and startApp tests it to decide whether to show anything.
         */
        private SplashCanvas splashCanvas = new SplashCanvas();
        /**
         * Set by the constructor and cleared by exitApp. exitApp dereferences it, so exitApp can
         * complete only once.
         */
        public static MIDlet1 instance;

	/**
	 * Null until startApp runs. buildRouteMap, every show method and the error paths of
	 * loadSettings and saveSettings all dereference it, so none of them may run before startApp.
	 */
	public Display display = null;
        
        /**
         * Holds the whole map. buildRouteMap adds every line and interchange group to it, and the
         * two settings methods pass it the record streams.
         */
        public SubwayMap lineList = new SubwayMap();		

        /**
         * Starts at Integer.MAX_VALUE, which is above any total that timeBetween can add up from
         * these tables.
         */
        public int bestDistance = Integer.MAX_VALUE;
	public Station selectedStation = null;
        
        boolean recordLoaded = false;
        	
	/**
	 * Runs before startApp. It only records this object in instance, because the screens were
	 * already built by the field initialisers.
	 */
	public MIDlet1()
	{
                instance = this;
	}

	/**
	 * Called on the first start and again on each resume after pauseApp. Display.getDisplay gives
	 * the one Display for this MIDlet, so fetching it again on each call yields the same object.
	 */
	public void startApp()
	{           
                display = Display.getDisplay(this);
                // On a resume after the map was built the splash is gone, and the screen shown at
                // the pause stays.
                if (splashCanvas != null)
                    display.setCurrent(splashCanvas);
	}
        
        /**
         * Builds the map in a fixed order: first the lines with their vertex lists and stations,
         * then the order of lines in lineList, then the interchange groups, and last the stored
         * state. The interchange groups refer to the Station objects held in local variables, so
         * they can only be set up once every line is filled. loadSettings comes last because it
         * hands the record to the finished lineList.
         */
        public void buildRouteMap()
        {
            // Показываем сообщение о генерации карты
            Alert msgAlert = new Alert("Subway","Ждите, генерация карты...", null, AlertType.INFO);
            // The two-argument setCurrent shows the alert first and switches to menuScreen once
            // the alert is dismissed or times out. That makes menuScreen, not the splash, the
            // screen that follows the build.
            display.setCurrent(msgAlert, menuScreen);
            
            // release the splash screen
            splashCanvas = null;                

            // Генерация фрагментов карты с точками станций
            
            // МОСКОВСКИЙ МЕТРОПОЛИТЕН
        
            // Coord Vectors
            Vector yAxe;
            // A new pair of vectors is made for each line instead of reusing the old pair, so no
            // two Line objects are ever given the same Vector.
            Vector xAxe;

            // Линия 1 Сокольническая
            xAxe = new Vector();
            // The vertices run from x 85, y 658, which is the position of ЮГО-ЗАПАДНАЯ, to 488 and
            // 9, the position of УЛ.ПОДБЕЛЬСКОГО. Five pairs give four segments.
            xAxe.addElement(new Integer(85));
            xAxe.addElement(new Integer(85));
            xAxe.addElement(new Integer(287));                
            xAxe.addElement(new Integer(488));
            xAxe.addElement(new Integer(488));                
          
            yAxe = new Vector();
            yAxe.addElement(new Integer(658));                
            yAxe.addElement(new Integer(511));
            yAxe.addElement(new Integer(310));                
            yAxe.addElement(new Integer(110));
            yAxe.addElement(new Integer(9));                  

            // The Line arguments are name, number label, length text, a ring flag (true only for
            // line 5), colour, LINE_WIDTH, and the polyline vertex lists. xAxe and yAxe must
            // have the same length, because each index pairs one x with one y.
            Line line1 = new Line("Сокольническая","1","Длина: 26.2 км",false, 0xf52323, LINE_WIDTH, xAxe, yAxe);

            // The Station arguments are line, name, time to the next station in list order, map x
            // and y, two label offsets, a label anchor, the station colour, two size values and an
            // id string. Stations must be added in track order, because timeBetween sums times by
            // list position.
            line1.addElement(new Station(line1, "ЮГО-ЗАПАДНАЯ", 4,85,658,-7,0,24,0xcd0505,13,2,"019")); 
            line1.addElement(new Station(line1, "ПР-Т ВЕРНАДСКОГО", 4,85,647,-7,0,24,0xcd0505,13,2,"018")); 
            line1.addElement(new Station(line1, "УНИВЕРСИТЕТ", 4,85,636,-7,0,24,0xcd0505,13,2,"017")); 
            line1.addElement(new Station(line1, "ВОРОБЬЕВЫ ГОРЫ", 3,85,625,-7,0,24,0xcd0505,13,2,"016")); 
            line1.addElement(new Station(line1, "СПОРТИВНАЯ", 3,85,614,-7,0,24,0xcd0505,13,2,"015")); 
            line1.addElement(new Station(line1, "ФРУНЗЕНСКАЯ", 4,85,603,-7,0,24,0xcd0505,13,2,"014")); 
            // Stations that belong to an interchange are kept in local variables, because the
            // RouteLink groups near the end of this method must refer to these same objects. ПАРК
            // КУЛЬТУРЫ sits at 194 and 403, the same map position as parkKultury5.
            Station parkKultury1 = new Station(line1, "ПАРК КУЛЬТУРЫ", 3,194,403,-7,0,24,0xcd0505,13,2,"013");
            line1.addElement(parkKultury1); 
            line1.addElement(new Station(line1, "КРОПОТКИНСКАЯ", 3,207,390,-7,0,24,0xcd0505,13,2,"012")); 
            Station bibliotekaLenina1 = new Station(line1, "БИБЛИОТЕКА ИМ.ЛЕНИНА", 3,233,362,0,-10,33,0xcd0505,13,2,"011");
            line1.addElement(bibliotekaLenina1); 
            Station okhotnyRyad1 = new Station(line1, "ОХОТНЫЙ РЯД", 3,287,310,-7,0,24,0xcd0505,13,2,"010");
            line1.addElement(okhotnyRyad1); 
            Station lubyanka1 = new Station(line1, "ЛУБЯНКА", 3,323,274,-7,0,24,0xcd0505,13,2,"009");
            line1.addElement(lubyanka1); 
            Station chistyePrudy1 = new Station(line1, "ЧИСТЫЕ ПРУДЫ", 3,351,245,-7,0,24,0xcd0505,13,2,"008");
            line1.addElement(chistyePrudy1); 
            line1.addElement(new Station(line1, "КРАСНЫЕ ВОРОТА", 3,370,227,-7,0,24,0xcd0505,13,2,"007")); 
            // КОМСОМОЛЬСКАЯ shares 384 and 213, and its label values 10, 0 and 20, with
            // komsomolskaya5. The two are joined in one interchange group below.
            Station komsomolskaya1 = new Station(line1, "КОМСОМОЛЬСКАЯ", 3,384,213,10,0,20,0xcd0505,13,2,"006");
            line1.addElement(komsomolskaya1); 
            // The jump from 384,213 to 488,53 follows the vertex list, where the vertex at 488,110
            // turns the line onto the vertical run at x 488.
            line1.addElement(new Station(line1, "КРАСНОСЕЛЬСКАЯ", 3,488,53,7,0,20,0xcd0505,13,2,"005")); 
            line1.addElement(new Station(line1, "СОКОЛЬНИКИ", 4,488,42,7,0,20,0xcd0505,13,2,"004")); 
            line1.addElement(new Station(line1, "ПРЕОБРАЖЕНСКАЯ ПЛ.", 5,488,31,7,0,20,0xcd0505,13,2,"003")); 
            line1.addElement(new Station(line1, "ЧЕРКИЗОВСКАЯ", 4,488,20,7,0,20,0xcd0505,13,2,"002")); 
            // The last station of each open line has time 0, since there is no next station.
            // Its value is still summed when it is the lower end of a span, so it must stay 0.
            line1.addElement(new Station(line1, "УЛ.ПОДБЕЛЬСКОГО", 0,488,9,7,0,20,0xcd0505,13,2,"001")); 

            // Линия 2  Замоскворецкая:
            xAxe = new Vector();
            // The vertices start at КРАСНОГВАРДЕЙСКАЯ, 388 and 641, and end at РЕЧНОЙ ВОКЗАЛ, 189
            // and 9. Six pairs give five segments.
            xAxe.addElement(new Integer(388));
            xAxe.addElement(new Integer(388));
            xAxe.addElement(new Integer(227));
            xAxe.addElement(new Integer(227));
            xAxe.addElement(new Integer(189));
            xAxe.addElement(new Integer(189));

            yAxe = new Vector();
            yAxe.addElement(new Integer(641));
            yAxe.addElement(new Integer(411));
            yAxe.addElement(new Integer(247));
            yAxe.addElement(new Integer(199));
            yAxe.addElement(new Integer(157));
            yAxe.addElement(new Integer(9));

            Line line2 = new Line("Замоскворецкая","2","Длина: 36.9 км",false, 0x329748, LINE_WIDTH, xAxe, yAxe);
            
            line2.addElement(new Station(line2, "КРАСНОГВАРДЕЙСКАЯ", 3,388,641,7,0,20,0x0a6f20,13,2,"020")); 
            line2.addElement(new Station(line2, "ДОМОДЕДОВСКАЯ", 4,388,625,7,0,20,0x0a6f20,13,2,"021")); 
            // ОРЕХОВО carries 6, the largest time on this line. Any span whose lower end is at or
            // before ОРЕХОВО and whose upper end lies after it adds that 6.
            line2.addElement(new Station(line2, "ОРЕХОВО", 6,388,614,-7,0,24,0x0a6f20,13,2,"022"));                         
            line2.addElement(new Station(line2, "ЦАРИЦЫНО", 5,388,603,-7,0,24,0x0a6f20,13,2,"023")); 
            line2.addElement(new Station(line2, "КАНТЕМИРОВСКАЯ", 5,388,592,-7,0,24,0x0a6f20,13,2,"024")); 
            // This КАШИРСКАЯ and kashirskayaB on line B are separate objects joined only through
            // an interchange group. timeBetween gives 0 between them because their lines differ.
            Station kashirskaya2 = new Station(line2, "КАШИРСКАЯ", 4,388,483,7,0,20,0x0a6f20,13,2,"025");
            line2.addElement(kashirskaya2); 
            line2.addElement(new Station(line2, "КОЛОМЕНСКАЯ", 5,388,472,-7,0,24,0x0a6f20,13,2,"028")); 
            line2.addElement(new Station(line2, "АВТОЗАВОДСКАЯ", 4,388,461,-7,0,24,0x0a6f20,13,2,"029")); 
            // ПАВЕЛЕЦКАЯ has the same position, 382 and 405, as paveletskaya5, and the two share
            // an interchange group.
            Station paveletskaya2 = new Station(line2, "ПАВЕЛЕЦКАЯ", 3,382,405,-7,0,24,0x0a6f20,13,2,"030");
            line2.addElement(paveletskaya2); 
            Station novokuznetskaya2 = new Station(line2, "НОВОКУЗНЕЦКАЯ", 3,331,353,0,10,17,0x0a6f20,13,2,"031");
            line2.addElement(novokuznetskaya2); 
            Station teatralnaya2 = new Station(line2, "ТЕАТРАЛЬНАЯ", 2,296,319,-7,0,24,0x0a6f20,13,2,"032");
            line2.addElement(teatralnaya2); 
            Station tverskaya2 = new Station(line2, "ТВЕРСКАЯ", 2,227,247,0,-5,33,0x0a6f20,13,2,"033");
            line2.addElement(tverskaya2); 
            line2.addElement(new Station(line2, "МАЯКОВСКАЯ", 2,227,219,7,0,20,0x0a6f20,13,2,"034")); 
            Station belorusskaya2 = new Station(line2, "БЕЛОРУССКАЯ", 3,223,193,-7,0,24,0x0a6f20,13,2,"035");
            line2.addElement(belorusskaya2); 
            line2.addElement(new Station(line2, "ДИНАМО", 3,189,64,-7,0,24,0x0a6f20,13,2,"036")); 
            line2.addElement(new Station(line2, "АЭРОПОРТ", 3,189,53,-7,0,24,0x0a6f20,13,2,"037")); 
            line2.addElement(new Station(line2, "СОКОЛ", 3,189,42,-7,0,24,0x0a6f20,13,2,"038")); 
            line2.addElement(new Station(line2, "ВОЙКОВСКАЯ", 4,189,31,-7,0,24,0x0a6f20,13,2,"039"));  
            line2.addElement(new Station(line2, "ВОДНЫЙ СТАДИОН", 3,189,20,-7,0,24,0x0a6f20,13,2,"040")); 
            line2.addElement(new Station(line2, "РЕЧНОЙ ВОКЗАЛ", 0,189,9,-7,0,24,0x0a6f20,13,2,"041"));
                
            // Линия 3 Арбатско-Покровская
            xAxe = new Vector();
            // The vertices start at ПАРК ПОБЕДЫ, 89 and 318. Eight pairs give seven segments, and
            // the last pair is at x 503, the column on which the eastern stations of this line
            // sit.
            xAxe.addElement(new Integer(89));
            xAxe.addElement(new Integer(102));
            xAxe.addElement(new Integer(156));                
            xAxe.addElement(new Integer(198));
            xAxe.addElement(new Integer(260));                
            xAxe.addElement(new Integer(305));
            xAxe.addElement(new Integer(362));                
            xAxe.addElement(new Integer(503));               
          
            yAxe = new Vector();
            yAxe.addElement(new Integer(318));                
            yAxe.addElement(new Integer(331));
            yAxe.addElement(new Integer(331));                
            yAxe.addElement(new Integer(373));
            yAxe.addElement(new Integer(373));                
            yAxe.addElement(new Integer(328));
            yAxe.addElement(new Integer(328));                
            yAxe.addElement(new Integer(187));                  

            Line line3 = new Line("Арбатско-Покровская","3","Длина: 22.6 км",false, 0x2a62a2, LINE_WIDTH, xAxe, yAxe);                

            line3.addElement(new Station(line3, "ПАРК ПОБЕДЫ", 5,89,318,-7,0,24,0x023a7a,13,2,"999")); 
            Station kievskaya3 = new Station(line3, "КИЕВСКАЯ", 3,156,331,-7,-5,40,0x023a7a,13,2,"042");
            line3.addElement(kievskaya3); 
            line3.addElement(new Station(line3, "СМОЛЕНСКАЯ", 4,171,346,-7,0,24,0x023a7a,13,2,"043")); 
            Station arbatskaya3 = new Station(line3, "АРБАТСКАЯ", 3,227,373,-7,0,24,0x023a7a,13,2,"044");
            line3.addElement(arbatskaya3); 
            Station ploshchadRevolyutsii3 = new Station(line3, "ПЛОЩАДЬ РЕВОЛЮЦИИ", 5,305,328,-7,0,24,0x023a7a,13,2,"045");
            line3.addElement(ploshchadRevolyutsii3); 
            // КУРСКАЯ shares 419 and 271 with kurskaya5. Both join ЧКАЛОВСКАЯ of line A in one
            // group.
            Station kurskaya3 = new Station(line3, "КУРСКАЯ", 5,419,271,-7,0,24,0x023a7a,13,2,"046");
            line3.addElement(kurskaya3); 
            line3.addElement(new Station(line3, "БАУМАНСКАЯ", 4,503, 187,7,0,20,0x023a7a,13,2,"047")); 
            line3.addElement(new Station(line3, "ЭЛЕКТРОЗАВОДСКАЯ", 3,503,176,7,0,20,0x023a7a,13,2,"048")); 
            line3.addElement(new Station(line3, "СЕМЕНОВСКАЯ", 4,503,165,7,0,20,0x023a7a,13,2,"049")); 
            line3.addElement(new Station(line3, "ИЗМАЙЛОВСКИЙ ПАРК", 5,503,154,7,0,20,0x023a7a,13,2,"050")); 
            line3.addElement(new Station(line3, "ИЗМАЙЛОВСКАЯ", 5,503,143,7,0,20,0x023a7a,13,2,"051")); 
            line3.addElement(new Station(line3, "ПЕРВОМАЙСКАЯ", 4,503,132,7,0,20,0x023a7a,13,2,"052")); 
            line3.addElement(new Station(line3, "ЩЕЛКОВСКАЯ", 0,503,121,7,0,20,0x023a7a,13,2,"053")); 
          
            // Линия 4 Филевская
            xAxe = new Vector();
            xAxe.addElement(new Integer(221));
            xAxe.addElement(new Integer(190));                
            xAxe.addElement(new Integer(156));              
            xAxe.addElement(new Integer(85));              
            xAxe.addElement(new Integer(85));              
          
            yAxe = new Vector();
            yAxe.addElement(new Integer(363));                
            yAxe.addElement(new Integer(331));
            yAxe.addElement(new Integer(331));                
            yAxe.addElement(new Integer(263));                
            yAxe.addElement(new Integer(42));                

            Line line4 = new Line("Филевская","4","Длина: 16.3 км",false, 0x2ec4fb, LINE_WIDTH, xAxe, yAxe); 

            // Its time 2 is the hop to АРБАТСКАЯ, so a trip from here to КИЕВСКАЯ sums 2 + 3 + 4 =
            // 9.
            Station aleksandrovskySad4 = new Station(line4, "АЛЕКСАНДРОВСКИЙ САД", 2,221,363,-7,-7,24,0x069cd3,13,2,"054");
            line4.addElement(aleksandrovskySad4); 
            line4.addElement(new Station(line4, "АРБАТСКАЯ", 3,205,347,0,-5,36,0x069cd3,13,2,"055")); 
            line4.addElement(new Station(line4, "СМОЛЕНСКАЯ", 4,190,331,0,-5,36,0x069cd3,13,2,"056")); 
            Station kievskaya4 = new Station(line4, "КИЕВСКАЯ", 4,156,331,-7,-5,40,0x069cd3,13,2,"057");
            line4.addElement(kievskaya4); 
            line4.addElement(new Station(line4, "СТУДЕНЧЕСКАЯ", 4,85,130,-7,0,24,0x069cd3,13,2,"058")); 
            line4.addElement(new Station(line4, "КУТУЗОВСКАЯ", 4,85,119,-7,0,24,0x069cd3,13,2,"059")); 
            line4.addElement(new Station(line4, "ФИЛИ", 3,85,108,-7,0,24,0x069cd3,13,2,"060")); 
            line4.addElement(new Station(line4, "БАГРАТИОНОВСКАЯ", 3,85,97,-7,0,24,0x069cd3,13,2,"061")); 
            line4.addElement(new Station(line4, "ФИЛЕВСКИЙ ПАРК", 3,85,86,-7,0,24,0x069cd3,13,2,"062"));
            line4.addElement(new Station(line4, "ПИОНЕРСКАЯ", 3,85,75,-7,0,24,0x069cd3,13,2,"063")); 
            line4.addElement(new Station(line4, "КУНЦЕВСКАЯ", 5,85,64,-7,0,24,0x069cd3,13,2,"064")); 
            line4.addElement(new Station(line4, "МОЛОДЕЖНАЯ", 5,85,53,-7,0,24,0x069cd3,13,2,"065")); 
            line4.addElement(new Station(line4, "КРЫЛАТСКОЕ", 0,85,42,-7,0,24,0x069cd3,13,2,"066"));                         

            // Линия 5 Кольцевая:                
            xAxe = new Vector();
            xAxe.addElement(new Integer(152));
            xAxe.addElement(new Integer(427));

            yAxe = new Vector();
            yAxe.addElement(new Integer(170));
            yAxe.addElement(new Integer(445));

            // The ring line has only two coordinate entries, unlike the open lines. Its last
            // station ОКТЯБРЬСКАЯ has time 3, which stands for the hop back to ДОБРЫНИНСКАЯ.
            // timeBetween adds it for a span that runs round past the end of the list.
            Line line5 = new Line("Кольцевая","5","Длина: 19.4 км",true, 0xa72828, LINE_WIDTH, xAxe, yAxe); 
            
            // List order is the order round the ring, from ДОБРЫНИНСКАЯ at index 0 to ОКТЯБРЬСКАЯ
            // at index 11, and the times add up to 45 for the whole loop. If stopsBetween reports
            // fewer than nine stops from КИЕВСКАЯ at index 9 to index 0, timeBetween returns 45 -
            // 35 = 10, the times of КИЕВСКАЯ, ПАРК КУЛЬТУРЫ and ОКТЯБРЬСКАЯ.
            Station dobryninskaya5 = new Station(line5, "ДОБРЫНИНСКАЯ", 3,288,441,7,0,36,0x7f0000,13,2,"074");
            line5.addElement(dobryninskaya5); 
            Station paveletskaya5 = new Station(line5, "ПАВЕЛЕЦКАЯ", 4,382,405,-7,0,24,0x7f0000,13,2,"073");
            line5.addElement(paveletskaya5); 
            Station taganskaya5 = new Station(line5, "ТАГАНСКАЯ", 4,412,363,7,0,20,0x7f0000,13,2,"072");
            line5.addElement(taganskaya5);                         
            // All twelve ring stations are kept in variables, because every one of them appears in
            // an interchange group below.
            Station kurskaya5 = new Station(line5, "КУРСКАЯ", 4,419,271,-7,0,24,0x7f0000,13,2,"071");
            line5.addElement(kurskaya5);
            Station komsomolskaya5 = new Station(line5, "КОМСОМОЛЬСКАЯ", 4,384,213,10,0,20,0x7f0000,13,2,"070");
            line5.addElement(komsomolskaya5); 
            Station prospektMira5 = new Station(line5, "ПР-Т МИРА", 4,351,188,7,0,20,0x7f0000,13,2,"069");
            line5.addElement(prospektMira5); 
            Station novoslobodskaya5 = new Station(line5, "НОВОСЛОБОДСКАЯ", 4, 263, 178, -7, 0, 24, 0x7f0000,13,2,"068");
            line5.addElement(novoslobodskaya5); 
            Station belorusskaya5 = new Station(line5, "БЕЛОРУССКАЯ", 4,223,193,-7,0,24,0x7f0000,13,2,"067");
            line5.addElement(belorusskaya5); 
            Station krasnopresnenskaya5 = new Station(line5, "КРАСНОПРЕСНЕНСКАЯ", 4, 185, 222, -7, 0, 24, 0x7f0000,13,2,"078");
            line5.addElement(krasnopresnenskaya5); 
            Station kievskaya5 = new Station(line5, "КИЕВСКАЯ", 4, 156, 331, -7, -5, 40, 0x7f0000,13,2,"077");
            line5.addElement(kievskaya5); 
            Station parkKultury5 = new Station(line5, "ПАРК КУЛЬТУРЫ", 3, 194, 403, -7, 0, 24, 0x7f0000,13,2,"076");
            line5.addElement(parkKultury5); 
            Station oktyabrskaya5 = new Station(line5, "ОКТЯБРЬСКАЯ", 3, 239, 433, -7, 0, 24, 0x7f0000,13,2,"075");
            line5.addElement(oktyabrskaya5); 

            // Линия 6 Калужско-Рижская:
            xAxe = new Vector();
            xAxe.addElement(new Integer(189));
            xAxe.addElement(new Integer(189));
            xAxe.addElement(new Integer(351));                
            xAxe.addElement(new Integer(351));
            xAxe.addElement(new Integer(388));                
            xAxe.addElement(new Integer(388));

            yAxe = new Vector();
            yAxe.addElement(new Integer(658));                
            yAxe.addElement(new Integer(483));
            yAxe.addElement(new Integer(323));                
            yAxe.addElement(new Integer(188));
            yAxe.addElement(new Integer(151));                
            yAxe.addElement(new Integer(9));  
            
            Line line6 = new Line("Калужско-Рижская","6","Длина: 37.6 км",false, 0xffa728, LINE_WIDTH, xAxe, yAxe);

            line6.addElement(new Station(line6, "БИТЦЕВСКИЙ ПАРК", 4,189,658,7,0,20,0xff7f00,13,2,"109")); 
            line6.addElement(new Station(line6, "ЯСЕНЕВО", 4,189,647,-7,0,24,0xff7f00,13,2,"108")); 
            line6.addElement(new Station(line6, "ТЕПЛЫЙ СТАН", 5,189,636,-7,0,24,0xff7f00,13,2,"107")); 
            line6.addElement(new Station(line6, "КОНЬКОВО", 3,189,625,-7,0,24,0xff7f00,13,2,"106"));                         
            line6.addElement(new Station(line6, "БЕЛЯЕВО", 4,189,614,-7,0,24,0xff7f00,13,2,"105")); 
            line6.addElement(new Station(line6, "КАЛУЖСКАЯ", 4,189,603,-7,0,24,0xff7f00,13,2,"104"));
            line6.addElement(new Station(line6, "НОВЫЕ ЧЕРЕМУШКИ", 3,189,592,-7,0,24,0xff7f00,13,2,"103"));                  
            line6.addElement(new Station(line6, "ПРОФСОЮЗНАЯ", 3,189,581,-7,0,24,0xff7f00,13,2,"102")); 
            line6.addElement(new Station(line6, "АКАДЕМИЧЕСКАЯ", 4,189,570,-7,0,24,0xff7f00,13,2,"101")); 
            line6.addElement(new Station(line6, "ЛЕНИНСКИЙ ПР-Т", 4,189,559,-7,0,24,0xff7f00,13,2,"100")); 
            line6.addElement(new Station(line6, "ШАБОЛОВСКАЯ", 5,189,548,-7,0,24,0xff7f00,13,2,"099"));
            // ОКТЯБРЬСКАЯ shares 239 and 433 with oktyabrskaya5 and is joined with it in an
            // interchange group.
            Station oktyabrskaya6 = new Station(line6, "ОКТЯБРЬСКАЯ", 4,239,433,-7,0,24,0xff7f00,13,2,"098");
            line6.addElement(oktyabrskaya6); 
            Station tretyakovskaya6 = new Station(line6, "ТРЕТЬЯКОВСКАЯ", 4,320,353,-7,0,24,0xff7f00,13,2,"097");
            line6.addElement(tretyakovskaya6); 
            // КИТАЙ-ГОРОД shares 351 and 303 with kitayGorod7. Their group uses 1 for both links.
            Station kitayGorod6 = new Station(line6, "КИТАЙ-ГОРОД", 3,351,303,7,0,20,0xff7f00,13,2,"096");
            line6.addElement(kitayGorod6); 
            Station turgenevskaya6 = new Station(line6, "ТУРГЕНЕВСКАЯ", 3,351,257,7,0,20,0xff7f00,13,2,"095");
            line6.addElement(turgenevskaya6); 
            line6.addElement(new Station(line6, "СУХАРЕВСКАЯ", 3,351,219,-7,0,24,0xff7f00,13,2,"094")); 
            Station prospektMira6 = new Station(line6, "ПР-Т МИРА", 4,351,188,7,0,20,0xff7f00,13,2,"093");
            line6.addElement(prospektMira6); 
            line6.addElement(new Station(line6, "РИЖСКАЯ", 4,388,75,7,0,20,0xff7f00,13,2,"092")); 
            line6.addElement(new Station(line6, "АЛЕКСЕЕВСКАЯ", 4,388,64,7,0,20,0xff7f00,13,2,"091")); 
            line6.addElement(new Station(line6, "ВДНХ", 5,388,53,7,0,20,0xff7f00,13,2,"090")); 
            line6.addElement(new Station(line6, "БОТАНИЧЕСКИЙ САД", 4,388,42,7,0,20,0xff7f00,13,2,"089")); 
            line6.addElement(new Station(line6, "СВИБЛОВО", 4,388,31,7,0,20,0xff7f00,13,2,"088")); 
            line6.addElement(new Station(line6, "БАБУШКИНСКАЯ", 5,388,20,7,0,20,0xff7f00,13,2,"087"));
            line6.addElement(new Station(line6, "МЕДВЕДКОВО", 0,388,9,7,0,20,0xff7f00,13,2,"086"));
             
            // Линия 7 Таганско-Краснопресненская
            xAxe = new Vector();
            xAxe.addElement(new Integer(488));
            xAxe.addElement(new Integer(488));
            xAxe.addElement(new Integer(306));                
            xAxe.addElement(new Integer(221));
            xAxe.addElement(new Integer(174));                
            xAxe.addElement(new Integer(174));

            yAxe = new Vector();
            yAxe.addElement(new Integer(658));                
            yAxe.addElement(new Integer(439));
            yAxe.addElement(new Integer(257));                
            yAxe.addElement(new Integer(257));
            yAxe.addElement(new Integer(211));                
            yAxe.addElement(new Integer(97));
            
            Line line7 = new Line("Таганско-Краснопресненская","7","Длина: 35.9 км",false, 0xba28a3, LINE_WIDTH, xAxe, yAxe);

            line7.addElement(new Station(line7, "ВЫХИНО", 4,488,658,7,0,20,0x92007b,13,2,"110")); 
            line7.addElement(new Station(line7, "РЯЗАНСКИЙ ПР-Т", 4,488,647,7,0,20,0x92007b,13,2,"111")); 
            line7.addElement(new Station(line7, "КУЗЬМИНКИ", 4,488,636,7,0,20,0x92007b,13,2,"112")); 
            line7.addElement(new Station(line7, "ТЕКСТИЛЬЩИКИ", 5,488,625,7,0,20,0x92007b,13,2,"113")); 
            line7.addElement(new Station(line7, "ВОЛГОГРАДСКИЙ ПР-Т", 4,488,614,7,0,20,0x92007b,13,2,"114"));
            // ПРОЛЕТАРСКАЯ is joined below with КРЕСТЬЯНСКАЯ ЗАСТАВА on line A.
            Station proletarskaya7 = new Station(line7, "ПРОЛЕТАРСКАЯ", 4,454,405,7,0,20,0x92007b,13,2,"115");
            line7.addElement(proletarskaya7); 
            Station taganskaya7 = new Station(line7, "ТАГАНСКАЯ", 4,412,363,7,0,20,0x92007b,13,2,"116");
            line7.addElement(taganskaya7); 
            Station kitayGorod7 = new Station(line7, "КИТАЙ-ГОРОД", 3,351,303,7,0,20,0x92007b,13,2,"117");
            line7.addElement(kitayGorod7);
            Station kuznetskyMost7 = new Station(line7, "КУЗНЕЦКИЙ МОСТ", 3,315,266,-7,0,24,0x92007b,13,2,"118");
            line7.addElement(kuznetskyMost7); 
            Station pushkinskaya7 = new Station(line7, "ПУШКИНСКАЯ", 4,221,257,-7,0,24,0x92007b,13,2,"119");
            line7.addElement(pushkinskaya7); 
            Station barrikadnaya7 = new Station(line7, "БАРРИКАДНАЯ", 3,177,214,-7,0,24,0x92007b,13,2,"120");
            line7.addElement(barrikadnaya7); 
            line7.addElement(new Station(line7, "УЛ.1905 ГОДА", 3,174,174,-7,0,24,0x92007b,13,2,"121"));
            line7.addElement(new Station(line7, "БЕГОВАЯ", 3,174,163,-7,0,24,0x92007b,13,2,"122")); 
            line7.addElement(new Station(line7, "ПОЛЕЖАЕВСКАЯ", 3,174,152,-7,0,24,0x92007b,13,2,"123")); 
            line7.addElement(new Station(line7, "ОКТЯБРЬСКОЕ ПОЛЕ", 4,174,141,-7,0,24,0x92007b,13,2,"124")); 
            line7.addElement(new Station(line7, "ЩУКИНСКАЯ", 5,174,130,-7,0,24,0x92007b,13,2,"125")); 
            line7.addElement(new Station(line7, "ТУШИНСКАЯ", 4,174,119,-7,0,24,0x92007b,13,2,"126")); 
            line7.addElement(new Station(line7, "СХОДНЕНСКАЯ", 3,174,108,-7,0,24,0x92007b,13,2,"127")); 
            line7.addElement(new Station(line7, "ПЛАНЕРНАЯ", 0,174,97,-7,0,24,0x92007b,13,2,"128")); 
          
            // Линия 8 Калининская
            xAxe = new Vector();
            xAxe.addElement(new Integer(503));
            xAxe.addElement(new Integer(503));
            xAxe.addElement(new Integer(417));                
            xAxe.addElement(new Integer(320));             

            yAxe = new Vector();
            yAxe.addElement(new Integer(234));                
            yAxe.addElement(new Integer(267));
            yAxe.addElement(new Integer(353));                
            yAxe.addElement(new Integer(353));
 
            Line line8 = new Line("Калининская","8","Длина: 13.1 км",false, 0xfdf74c, LINE_WIDTH, xAxe, yAxe); 

            // The full length of this line is the sum of every time but the last: 4+5+4+4+4+4 = 25
            // from НОВОГИРЕЕВО to ТРЕТЬЯКОВСКАЯ.
            line8.addElement(new Station(line8, "НОВОГИРЕЕВО", 4,503,234,7,0,20,0xd5cf24,13,2,"079")); 
            line8.addElement(new Station(line8, "ПЕРОВО", 5,503,245,7,0,20,0xd5cf24,13,2,"080")); 
            line8.addElement(new Station(line8, "ШОССЕ ЭНТУЗИАСТОВ", 4,503,256,7,0,20,0xd5cf24,13,2,"081")); 
            line8.addElement(new Station(line8, "АВИАМОТОРНАЯ", 4,503,267,7,0,20,0xd5cf24,13,2,"082")); 
            Station ploshchadIlyicha8 = new Station(line8, "ПЛОЩАДЬ ИЛЬИЧА", 4,454,316,7,0,20,0xd5cf24,13,2,"083");
            line8.addElement(ploshchadIlyicha8); 
            Station marksistskaya8 = new Station(line8, "МАРКСИСТСКАЯ", 4,416,351,7,0,20,0xd5cf24,13,2,"084");
            line8.addElement(marksistskaya8);                
            // ТРЕТЬЯКОВСКАЯ shares 320 and 353 with tretyakovskaya6. Both form one interchange
            // group with НОВОКУЗНЕЦКАЯ below.
            Station tretyakovskaya8 = new Station(line8, "ТРЕТЬЯКОВСКАЯ", 0,320,353,-7,0,24,0xd5cf24,13,2,"085");
            line8.addElement(tretyakovskaya8);
          
            // Линия 9 Серпуховско-Тимирязевская
            xAxe = new Vector();
            // Ten pairs give nine segments, from БУЛЬВАР ДМ.ДОНСКОГО at 288,658 to АЛТУФЬЕВО at
            // 314,9.
            xAxe.addElement(new Integer(288));
            xAxe.addElement(new Integer(288));
            xAxe.addElement(new Integer(233));                
            xAxe.addElement(new Integer(233));             
            xAxe.addElement(new Integer(283));                
            xAxe.addElement(new Integer(283));  
            xAxe.addElement(new Integer(263));                
            xAxe.addElement(new Integer(263));    
            xAxe.addElement(new Integer(314));                
            xAxe.addElement(new Integer(314));   

            yAxe = new Vector();
            yAxe.addElement(new Integer(658));                
            yAxe.addElement(new Integer(423));
            yAxe.addElement(new Integer(366));                
            yAxe.addElement(new Integer(257));
            yAxe.addElement(new Integer(207));                
            yAxe.addElement(new Integer(186));
            yAxe.addElement(new Integer(166));                
            yAxe.addElement(new Integer(109));
            yAxe.addElement(new Integer(58));                
            yAxe.addElement(new Integer(9));

            Line line9 = new Line("Серпуховско-Тимирязевская","9","Длина: 39.8 км",false, 0xcacddc, LINE_WIDTH, xAxe, yAxe);

            line9.addElement(new Station(line9, "БУЛЬВАР ДМ.ДОНСКОГО", 4,288,658,7,0,20,0xa2a5b4,13,2,"164")); // БУЛЬВАР Дмитрия ДОНСКОГО 
            line9.addElement(new Station(line9, "АННИНО", 4,288,625,-7,0,24,0xa2a5b4,13,2,"163")); 
            line9.addElement(new Station(line9, "УЛ.АК.ЯНГЕЛЯ", 4,288,614,-7,0,24,0xa2a5b4,13,2,"162"));                         
            line9.addElement(new Station(line9, "ПРАЖСКАЯ", 3,288,603,-7,0,24,0xa2a5b4,13,2,"150")); 
            line9.addElement(new Station(line9, "ЮЖНАЯ", 4,288,592,-7,0,24,0xa2a5b4,13,2,"149"));
            line9.addElement(new Station(line9, "ЧЕРТАНОВСКАЯ", 4,288,581,-7,0,24,0xa2a5b4,13,2,"148")); 
            // СЕВАСТОПОЛЬСКАЯ is kept for the group with КАХОВСКАЯ on line B.
            Station sevastopolskaya9 = new Station(line9, "СЕВАСТОПОЛЬСКАЯ", 3,288,564,-7,0,24,0xa2a5b4,13,2,"147");
            line9.addElement(sevastopolskaya9);
            line9.addElement(new Station(line9, "НАХИМОВСКИЙ ПР-Т", 3,288,548,-7,0,24,0xa2a5b4,13,2,"146"));
            line9.addElement(new Station(line9, "НАГОРНАЯ", 4,288,537,-7,0,24,0xa2a5b4,13,2,"145")); 
            line9.addElement(new Station(line9, "НАГАТИНСКАЯ", 5,288,526,-7,0,24,0xa2a5b4,13,2,"144")); 
            line9.addElement(new Station(line9, "ТУЛЬСКАЯ", 4,288,515,-7,0,24,0xa2a5b4,13,2,"143")); 
            Station serpukhovskaya9 = new Station(line9, "СЕРПУХОВСКАЯ", 3,288,453,-7,0,24,0xa2a5b4,13,2,"142");
            line9.addElement(serpukhovskaya9);         
            line9.addElement(new Station(line9, "ПОЛЯНКА", 4,288,423,-7,0,24,0xa2a5b4,13,2,"141")); 
            Station borovitskaya9 = new Station(line9, "БОРОВИЦКАЯ", 4,239,373,-7,10,20,0xa2a5b4,13,2,"140");
            line9.addElement(borovitskaya9); 
            // ЧЕХОВСКАЯ is kept for the three-station group with ПУШКИНСКАЯ and ТВЕРСКАЯ.
            Station chekhovskaya9 = new Station(line9, "ЧЕХОВСКАЯ", 3,233,257,7,-5,36,0xa2a5b4,13,2,"139");
            line9.addElement(chekhovskaya9);                 
            line9.addElement(new Station(line9, "ЦВЕТНОЙ БУЛЬВАР", 4,283,197,0,10,20,0xa2a5b4,13,2,"138"));                 
            Station mendeleevskaya9 = new Station(line9, "МЕНДЕЛЕЕВСКАЯ", 4,263,166,7,-2,20,0xa2a5b4,13,2,"137");
            line9.addElement(mendeleevskaya9); 
            line9.addElement(new Station(line9, "САВЕЛОВСКАЯ", 4,263,142,7,0,20,0xa2a5b4,13,2,"136")); 
            line9.addElement(new Station(line9, "ДМИТРОВСКАЯ", 3,263,131,7,0,20,0xa2a5b4,13,2,"135")); 
            line9.addElement(new Station(line9, "ТИМИРЯЗЕВСКАЯ", 4,263,120,7,0,20,0xa2a5b4,13,2,"134")); 
            line9.addElement(new Station(line9, "ПЕТРОВСКО-РАЗУМОВСКАЯ", 4,288,84,7,0,20,0xa2a5b4,13,2,"133")); 
            line9.addElement(new Station(line9, "ВЛАДЫКИНО", 4,314,42,7,0,20,0xa2a5b4,13,2,"132")); 
            line9.addElement(new Station(line9, "ОТРАДНОЕ", 4,314,31,7,0,20,0xa2a5b4,13,2,"131")); 
            line9.addElement(new Station(line9, "БИБИРЕВО", 4,314,20,7,0,20,0xa2a5b4,13,2,"130")); 
            line9.addElement(new Station(line9, "АЛТУФЬЕВО", 0,314,9,7,0,20,0xa2a5b4,13,2,"129")); 

            // Линия А Люблинская
            xAxe = new Vector();
            // Line A runs from МАРЬИНО, 405 and 603, to ЧКАЛОВСКАЯ, 421 and 283.
            xAxe.addElement(new Integer(405));
            xAxe.addElement(new Integer(405));
            xAxe.addElement(new Integer(454));                
            xAxe.addElement(new Integer(454));
            xAxe.addElement(new Integer(421));                
        
            yAxe = new Vector();
            yAxe.addElement(new Integer(603));                
            yAxe.addElement(new Integer(537));
            yAxe.addElement(new Integer(488));                
            yAxe.addElement(new Integer(316));
            yAxe.addElement(new Integer(283));                
            
            Line lineA = new Line("Люблинская","A","Длина: 17.6 км",false, 0xb7d836, LINE_WIDTH, xAxe, yAxe);  

            lineA.addElement(new Station(lineA, "МАРЬИНО", 3,405,603,7,0,20,0x8fb00e,13,2,"159")); 
            lineA.addElement(new Station(lineA, "БРАТИСЛАВСКАЯ", 3,405,592,7,0,20,0x8fb00e,13,2,"158")); 
            lineA.addElement(new Station(lineA, "ЛЮБЛИНО", 3,405,581,7,0,20,0x8fb00e,13,2,"157")); 
            lineA.addElement(new Station(lineA, "ВОЛЖСКАЯ", 4,405,570,7,0,20,0x8fb00e,13,2,"156"));                         
            lineA.addElement(new Station(lineA, "ПЕЧАТНИКИ", 4,405,559,7,0,20,0x8fb00e,13,2,"155"));                         
            lineA.addElement(new Station(lineA, "КОЖУХОВСКАЯ", 2,405,548,7,0,20,0x8fb00e,13,2,"154")); 
            lineA.addElement(new Station(lineA, "ДУБРОВКА", 3,405,537,7,0,20,0x8fb00e,13,2,"161"));                                 
            Station krestyanskayaZastavaA = new Station(lineA, "КРЕСТЬЯНСКАЯ ЗАСТАВА", 3,454,393,7,0,20,0x8fb00e,13,2,"153");
            lineA.addElement(krestyanskayaZastavaA);                         
            Station rimskayaA = new Station(lineA, "РИМСКАЯ", 3,454,328,7,0,20,0x8fb00e,13,2,"152");
            lineA.addElement(rimskayaA);                                 
            Station chkalovskayaA = new Station(lineA, "ЧКАЛОВСКАЯ", 0,421,283,7,0,20,0x8fb00e,13,2,"151");
            lineA.addElement(chkalovskayaA);   
       
            // Линия B Каховская
            xAxe = new Vector();
            // Two pairs give one segment, from КАХОВСКАЯ at 300,564 to КАШИРСКАЯ at 376,483.
            // ВАРШАВСКАЯ at 354,507 lies between them.
            xAxe.addElement(new Integer(300));
            xAxe.addElement(new Integer(376));
                         
            yAxe = new Vector();
            yAxe.addElement(new Integer(564));                
            yAxe.addElement(new Integer(483));
                           
            Line lineB = new Line("Каховская","B","Длина: 3.3 км",false, 0x51d9ce, LINE_WIDTH, xAxe, yAxe);

            Station kakhovskayaB = new Station(lineB, "КАХОВСКАЯ", 6,300,564,7,0,20,0x29b1a6,13,2,"026");
            lineB.addElement(kakhovskayaB);  
            lineB.addElement(new Station(lineB, "ВАРШАВСКАЯ", 7,354,507,-7,0,24,0x29b1a6,13,2,"027")); 
            Station kashirskayaB = new Station(lineB, "КАШИРСКАЯ", 0,376,483,-7,0,24,0x29b1a6,13,2,"025");
            lineB.addElement(kashirskayaB); 

            // Lines enter lineList in this order, with the ring first, which differs from the
            // order in which they were built above.
            lineList.addElement(line5);
            lineList.addElement(line2);
            lineList.addElement(line3);
            lineList.addElement(lineA);
            lineList.addElement(line7);
            lineList.addElement(line9);
            lineList.addElement(line8);
            lineList.addElement(line4);
            lineList.addElement(line6);
            lineList.addElement(line1);
            lineList.addElement(lineB);

            // Подключаем связи: каждая группа - станции одного пересадочного узла
            Vector tmpRoutes;

            // Each group is a new Vector with one RouteLink per station of an interchange. A
            // RouteLink names the station's line, the station and a number, and addConnection
            // receives the whole group at once. A fresh Vector per group means no two calls share
            // one list.
            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(lineB,kakhovskayaB,1));
            tmpRoutes.addElement(new RouteLink(line9,sevastopolskaya9,1));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(lineB,kashirskayaB,1));
            tmpRoutes.addElement(new RouteLink(line2,kashirskaya2,1));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            // A group can join stations at different map positions: КРЕСТЬЯНСКАЯ ЗАСТАВА is at
            // 454,393 and ПРОЛЕТАРСКАЯ at 454,405.
            tmpRoutes.addElement(new RouteLink(lineA,krestyanskayaZastavaA,2));
            tmpRoutes.addElement(new RouteLink(line7,proletarskaya7,2));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(lineA,rimskayaA,2));
            tmpRoutes.addElement(new RouteLink(line8,ploshchadIlyicha8,2));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line5,oktyabrskaya5,2));
            tmpRoutes.addElement(new RouteLink(line6,oktyabrskaya6,2));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line5,dobryninskaya5,2));
            tmpRoutes.addElement(new RouteLink(line9,serpukhovskaya9,2));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line5,paveletskaya5,3));
            tmpRoutes.addElement(new RouteLink(line2,paveletskaya2,3));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line5,taganskaya5,3));
            tmpRoutes.addElement(new RouteLink(line7,taganskaya7,3));
            tmpRoutes.addElement(new RouteLink(line8,marksistskaya8,3));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line5,kurskaya5,3));
            tmpRoutes.addElement(new RouteLink(line3,kurskaya3,3));
            tmpRoutes.addElement(new RouteLink(lineA,chkalovskayaA,3));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line5,komsomolskaya5,5));
            tmpRoutes.addElement(new RouteLink(line1,komsomolskaya1,5));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line5,prospektMira5,3));
            tmpRoutes.addElement(new RouteLink(line6,prospektMira6,3));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line5,novoslobodskaya5,2));
            tmpRoutes.addElement(new RouteLink(line9,mendeleevskaya9,2));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line5,belorusskaya5,4));
            tmpRoutes.addElement(new RouteLink(line2,belorusskaya2,4));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line5,krasnopresnenskaya5,2));
            tmpRoutes.addElement(new RouteLink(line7,barrikadnaya7,2));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line5,kievskaya5,4));
            tmpRoutes.addElement(new RouteLink(line3,kievskaya3,4));
            tmpRoutes.addElement(new RouteLink(line4,kievskaya4,4));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line5,parkKultury5,4));
            tmpRoutes.addElement(new RouteLink(line1,parkKultury1,4));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line7,pushkinskaya7,3));
            tmpRoutes.addElement(new RouteLink(line2,tverskaya2,3));
            tmpRoutes.addElement(new RouteLink(line9,chekhovskaya9,3));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            // The largest group holds four stations on four lines: 1, 9, 3 and 4.
            tmpRoutes.addElement(new RouteLink(line1,bibliotekaLenina1,4));
            tmpRoutes.addElement(new RouteLink(line9,borovitskaya9,4));
            tmpRoutes.addElement(new RouteLink(line3,arbatskaya3,4));
            tmpRoutes.addElement(new RouteLink(line4,aleksandrovskySad4,4));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            // Unlike most groups, this one carries different numbers, 6, 3 and 6, so each
            // RouteLink holds its own value rather than one value per group.
            tmpRoutes.addElement(new RouteLink(line3,ploshchadRevolyutsii3,6));
            tmpRoutes.addElement(new RouteLink(line2,teatralnaya2,3));
            tmpRoutes.addElement(new RouteLink(line1,okhotnyRyad1,6));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            // Here too the numbers differ: 2 for НОВОКУЗНЕЦКАЯ and 4 for both ТРЕТЬЯКОВСКАЯ
            // stations.
            tmpRoutes.addElement(new RouteLink(line2,novokuznetskaya2,2));
            tmpRoutes.addElement(new RouteLink(line6,tretyakovskaya6,4));
            tmpRoutes.addElement(new RouteLink(line8,tretyakovskaya8,4));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line6,kitayGorod6,1));
            tmpRoutes.addElement(new RouteLink(line7,kitayGorod7,1));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line1,lubyanka1,3));
            tmpRoutes.addElement(new RouteLink(line7,kuznetskyMost7,3));
            lineList.addConnection(tmpRoutes);

            tmpRoutes = new Vector();
            tmpRoutes.addElement(new RouteLink(line1,chistyePrudy1,3));
            tmpRoutes.addElement(new RouteLink(line6,turgenevskaya6,3));
            lineList.addConnection(tmpRoutes);
            
            // Runs last, so the record is read into a map that already holds every line and group.
            loadSettings();      
         }

	/**
	 * Nothing is released on pause, so the screens and the built map stay for the resume, when
	 * startApp is called again.
	 */
	public void pauseApp() 
	{
	}
	
	/**
	 * Nothing is written here. Only saveSettings writes the record store.
	 */
	public void destroyApp(boolean unconditional) 
	{
	}
        
        /**
         * Calls destroyApp before notifyDestroyed, as the MIDlet contract requires when an
         * application ends itself, then clears instance. A second call throws NullPointerException
         * on the cleared field.
         */
        public static void exitApp()
        {
                instance.destroyApp(true);
                instance.notifyDestroyed();                
                instance = null;
        }
        
        /**
         * Loads an image resource by name from the application's resources. On any failure the
         * exception is printed and swallowed and null is returned, so callers must check for null.
         */
        static Image loadImage(String fileName)
        {
                Image loadedImage = null;
                try
                {
                    loadedImage = Image.createImage(fileName);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return loadedImage;
        }


	/**
	 * Index 0 shows the map, 1 the station info canvas, and 2 and 3 a text alert; any other value
	 * leaves the screen unchanged. The alerts use Alert.FOREVER, so they stay until dismissed, and
	 * the second setCurrent argument returns to menuScreen after that.
	 */
	public void handleCommand(int commandIndex)
	{
            switch (commandIndex)
		{
		case 0 : 
                    display.setCurrent(mapCanvas);
                    break;
			
		case 1 :                        
                    display.setCurrent(stationInfoCanvas);
                    break;
                    
		case 2 :
                    {
                        Alert linkAlert = new Alert("Ссылки","Сайт программы: subway.example Сайт автора: author.example", null, AlertType.INFO);
                        linkAlert.setTimeout(Alert.FOREVER);
                        display.setCurrent(linkAlert, menuScreen);
                    }
                    break;
                    
		case 3 :
                    {
                        Alert aboutAlert = new Alert("О программе","Subway Карта Московского метро (C) Ivan Petrov 2003", null, AlertType.INFO);
                        aboutAlert.setTimeout(Alert.FOREVER);
                        display.setCurrent(aboutAlert, menuScreen);
                    }
                    break;
		}
	}
        public void showMenu()
        {
                display.setCurrent(menuScreen);
        }
        /**
         * Both sizes come from mapCanvas even while another screen is current, so they always
         * report the map canvas's own size.
         */
        public int getCanvasWidth()
        {
                return mapCanvas.getWidth();              
        }
        public int getCanvasHeight()
        {
                return mapCanvas.getHeight();          
        }        
	/**
	 * stationList is configured before it is made current, so it appears already matching the two
	 * flags.
	 */
	public void showStationList(boolean fromMain, boolean stationMode)
	{
                stationList.configure( fromMain, stationMode);

		display.setCurrent(stationList);                
	}
        /**
         * setCurrent only requests the switch and returns at once, so select runs on mapCanvas
         * right after the request, possibly before the canvas is visible.
         */
        public void showStationOnMap(Station st)
        {
                display.setCurrent(mapCanvas);
		mapCanvas.select(st);                
        }
        /**
         * Same order as showStationOnMap: the switch is requested first, then the station is
         * handed to the canvas.
         */
        public void showStationInfo(Station st)
        {
                display.setCurrent( stationInfoCanvas );
                stationInfoCanvas.selectStation(st);
        }
	/**
	 * A new detail form is made on each call. mapCanvas.isShown() is read before setCurrent
	 * replaces the screen, so it tells the form whether the map was the visible screen when the
	 * call was made.
	 */
	public void showSelectedStation(Station st)
	{
		StationDetailForm editForm = new StationDetailForm( mapCanvas.isShown(), st);
		display.setCurrent(editForm);        
	}
        
        
        /**
         * Loads the saved settings
         */
        public boolean loadSettings()
        {
            // Returns true both when a record was read and when the store is empty, as on the
            // first run. Only the first record the enumeration yields is read, and saveSettings
            // rebuilds the store with a single record. That record is an int followed by whatever
            // lineList.save wrote.
            try
            {
                // Open existing or create new record store with specified name
                RecordStore store = RecordStore.openRecordStore ("Subway", true);

                // Check for existing records
                RecordEnumeration mRecords = store.enumerateRecords(null,null,false);

                if (mRecords.hasNextElement())
                {
                    byte[] tdata = mRecords.nextRecord();
                    ByteArrayInputStream bin = new ByteArrayInputStream(tdata);
                    DataInputStream din = new DataInputStream(bin);

                    // On an IOException, such as a truncated record, the store is closed and
                    // false returned; lineList may hold partly loaded data.
                    try 
                    {
                       // skip the leading value written by saveSettings
                       din.readInt();
                       
                       // lineList.load continues from the stream position after the int, so it
                       // must read fields in the same order that lineList.save writes them.
                       lineList.load(din);

                       din.close();
                       bin.close();
                    }
                    catch (IOException e)
                    {
                        store.closeRecordStore();
                        return false;
                    }
                }
                // When the IOException path is taken, the streams above stay unclosed.
                store.closeRecordStore();
            }
            catch (RecordStoreException ex)
            {
                // The one-argument setCurrent shows the alert until it is dismissed, then returns
                // to the screen that was current before it.
                Alert errorAlert = new Alert("Ошибка архива","Настройки не могут быть загружены", null, AlertType.ERROR);
                errorAlert.setTimeout(Alert.FOREVER);
                display.setCurrent(errorAlert);
                return false;
            }
            return true;
        }

	/**
	 * Saves ALL the current settings
	 */
	public boolean saveSettings()
	{
            try 
            {
              // Deleting first empties the store, so the add below leaves one record for
              // loadSettings to read. The catch ignores the exception raised when no store exists
              // yet, as on the first save.
              RecordStore.deleteRecordStore("Subway");
            }
            catch (RecordStoreException e)
            {
            }
            RecordStore store = null;
            try
            {
                store = RecordStore.openRecordStore ("Subway", true);

                ByteArrayOutputStream bos = new ByteArrayOutputStream();

                DataOutputStream dos = new DataOutputStream(bos);

                try
                {
                    // The leading int is always 1. loadSettings reads it back and discards it
                    // without checking its value.
                    int songLicence = 1;

                    dos.writeInt(songLicence);

                    // The map's own data follows the int, in the order that lineList.load must
                    // read it back.
                    lineList.save(dos);


                    dos.close();
                    bos.close();
                }
                catch (IOException e)
                {
                }

                // An IOException from the writes is ignored, so the bytes written before it are
                // still stored as the record.
                store.addRecord(bos.toByteArray(),0,bos.toByteArray().length);
                store.closeRecordStore();
                return true;
            }
            catch (RecordStoreException ex)
            {
                // A store left open would not be deleted at the next save.
                try
                {
                    if (store != null)
                        store.closeRecordStore();
                }
                catch (RecordStoreException e)
                {
                }
                Alert errorAlert = new Alert("Ошибка архива","Настройки не могут быть сохранены", null, AlertType.ERROR);
                errorAlert.setTimeout(Alert.FOREVER);
                display.setCurrent(errorAlert);                
                return false;
            }
        }
        /**
         * Sums the timeToNext field of each station from the lower index up to, not including, the
         * higher index on a shared line, so the order of the two arguments does not matter.
         * Stations on different lines, or the same station twice, give 0. For the Kakhovskaya
         * line, with times 6, 7 and 0, КАХОВСКАЯ to КАШИРСКАЯ gives 6 + 7 = 13. The time
         * of the last station on the span is never added, which is why the terminal station of
         * each line carries 0. On the ring the span with fewer stops is summed, so ОКТЯБРЬСКАЯ to
         * ДОБРЫНИНСКАЯ gives ОКТЯБРЬСКАЯ's 3.
         */
        static int timeBetween(Station sA, Station sB)
        {
            int diff = 0;
            if (sA.line == sB.line )
            {
                // indexOf looks up each station's position in the line's list, which is the order
                // in which buildRouteMap added them.
                int idx1 = sA.line.indexOf(sA);
                int idx2 = sA.line.indexOf(sB);
                if ( idx2 > idx1 )
                {
                   for(int i=idx1; i<idx2; i++)
                   {
                         // A station's time is the cost to the next station in list order.
                         // That is why the loop uses elements idx1..idx2-1 and never reads the far
                         // end.
                         diff+= ((Station)sA.line.elementAt(i)).timeToNext;
                   }
                }
                else if (idx2 < idx1)
                {
                   for(int i=idx2; i<idx1; i++)
                   {
                         diff+= ((Station)sA.line.elementAt(i)).timeToNext;
                   }
                }
                // On the ring the way with fewer stops may run on past the end of the list; its
                // time is then what the other way leaves of the whole loop.
                if (sA.line.stopsBetween(idx1, idx2) < Math.abs(idx2 - idx1))
                {
                   // loop is the time of one whole circuit, the sum of every timeToNext on the
                   // line, including the last station's. On the ring it is 45. For ОКТЯБРЬСКАЯ to
                   // ДОБРЫНИНСКАЯ the direct sum is 42, which then becomes 45 - 42 = 3.
                   int loop = 0;
                   for(int i=0; i<sA.line.size(); i++)
                   {
                         loop+= ((Station)sA.line.elementAt(i)).timeToNext;
                   }
                   diff = loop - diff;
                }
            }
            // Stays 0 for stations on different lines and for two equal positions, since neither
            // loop runs.
            return diff;
        }        
}
