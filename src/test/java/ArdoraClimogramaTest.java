/*
 * Runs the ArdoraClimograma applet the way a browser would, through the Navegador stub, and acts
 * on it like a student. Each test sets the applet's public fields, opens it, paints frames one at
 * a time into an offscreen image and dispatches synthetic mouse events. It then checks the fields,
 * the pixel colours and the captured standard output, where the stubs print sounds, pages and
 * scripts. The coordinate helpers turn months, litres and degrees into screen points from the
 * applet's own layout fields. JSObject.getWindow returns one shared instance, so LMS values carry
 * over between tests unless a test overwrites them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JTextField;

import netscape.javascript.JSObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//Abre o applet como o fai Navegador e úsao coma un alumno: eventos do rato e frames pintados un a un.
//O parametros.cfg das probas non ten as chaves que as probas poñen antes de init().
public class ArdoraClimogramaTest {

/**
 * Collects everything printed during one test, including the stubs' "Son:", "Páxina:" and script
 * lines that the assertions compare.
 */
private final ByteArrayOutputStream saida = new ByteArrayOutputStream();
private PrintStream saidaOrixinal;

@Before
public void capturaSaida() throws Exception {
    // Kept so restauraSaida can put the real stream back after each test.
    saidaOrixinal = System.out;
    // Autoflush and UTF-8 on both ends, so accented text such as "Páxina" reads back unchanged
    // through saida().
    System.setOut(new PrintStream(saida, true, "UTF-8"));
}

@After
public void restauraSaida() {
    // Without this, later tests and the runner would keep writing into a buffer that nobody reads.
    System.setOut(saidaOrixinal);
}

private String saida() throws Exception {
    return saida.toString("UTF-8");
}

private static ArdoraClimograma applet(int tipoEsta) {
    ArdoraClimograma a = new ArdoraClimograma();
    a.TipoEsta = tipoEsta;
    return a;
}

/**
 * The unstarted Thread gives tests a non-null animator, so assertNull(a.animator) shows that the
 * applet itself ended the activity.
 */
private static ArdoraClimograma abre(ArdoraClimograma a) {
    Navegador.abre(a);
    pinta(a);
    a.animator = new Thread();   //sen arrancar: o applet pono a null cando remata
    return a;
}

private static BufferedImage pinta(ArdoraClimograma a) {
    // TYPE_INT_RGB makes getRGB return opaque values, which compare directly with Color.getRGB.
    BufferedImage imaxe = new BufferedImage(ArdoraClimograma.anchoPantalla, ArdoraClimograma.altoPantalla, BufferedImage.TYPE_INT_RGB);
    // Tests count each call as one animation frame, for example pinta(a, a.esperaMensaxe) lets a
    // message run its full length.
    a.update(imaxe.getGraphics());
    return imaxe;
}

private static void pinta(ArdoraClimograma a, int frames) {
    for (int aux=0;aux<frames;aux++) {
        pinta(a);
    }
}

private static void rato(ArdoraClimograma a, int tipo, int x, int y) {
    // Only presses carry BUTTON1; moves go out with NOBUTTON, matching a pointer moved with no
    // button held.
    int boton = tipo==MouseEvent.MOUSE_PRESSED ? MouseEvent.BUTTON1 : MouseEvent.NOBUTTON;
    // dispatchEvent delivers the event synchronously, so fields can be asserted on the next line.
    a.dispatchEvent(new MouseEvent(a, tipo, 0, 0, x, y, 1, false, boton));
}

private static void preme(ArdoraClimograma a, int x, int y) {
    rato(a, MouseEvent.MOUSE_PRESSED, x, y);
}

/**
 * Press to pick up, move to set the value, press again to drop; after the second press further
 * moves no longer change the value.
 */
private static void arrastra(ArdoraClimograma a, int x, int y, int yFinal) {
    preme(a, x, y);
    rato(a, MouseEvent.MOUSE_MOVED, x, yFinal);
    preme(a, x, yFinal);
}

/**
 * Left margin of 40, one anchoMeses column per month, then 4 px inside the bar; with anchoMeses
 * 30, month 3 gives 40+90+4=134.
 */
private static int xBarra(ArdoraClimograma a, int mes) {
    return 40+mes*a.anchoMeses+4;
}

/**
 * Each pixPorDivision step is 10 litres upward from posicionCero, multiplied before the division
 * to keep precision; at 12 px and 115 litres, 1380/10=138, so y=posicionCero-138.
 */
private static int yBarra(ArdoraClimograma a, int litros) {
    return a.posicionCero-a.pixPorDivision*litros/10;
}

/**
 * The centre of the month's column, where the temperature point is drawn.
 */
private static int xPunto(ArdoraClimograma a, int mes) {
    return 40+mes*a.anchoMeses+a.anchoMeses/2;
}

/**
 * Each step is 5 °C; negative degrees land below the zero line, so at 20 px, -4 °C gives
 * -80/5=-16, which is y=posicionCero+16.
 */
private static int yPunto(ArdoraClimograma a, int graos) {
    return a.posicionCero-a.pixPorDivision*graos/5;
}

/**
 * Starts 2 px below the bar's current top, read from litrosXogo, so the press hits the bar
 * wherever earlier drags left it.
 */
private static void arrastraLitros(ArdoraClimograma a, int mes, int litros) {
    arrastra(a, xBarra(a,mes), yBarra(a,a.litrosXogo[mes])+2, yBarra(a,litros));
}

/**
 * The point is picked up exactly at its current temperature.
 */
private static void arrastraTemperatura(ArdoraClimograma a, int mes, int graos) {
    arrastra(a, xPunto(a,mes), yPunto(a,a.temperaturaXogo[mes]), yPunto(a,graos));
}

/**
 * Each month's coordinates come from its current values, so the loop works from any starting
 * chart.
 */
private static void debuxaSolucion(ArdoraClimograma a) {
    for (int mes=0;mes<12;mes++) {
        arrastraLitros(a, mes, a.litrosCorrecta[mes]);
        arrastraTemperatura(a, mes, a.temperaturaCorrecta[mes]);
    }
}

/**
 * A fixed point relative to marxeD; the tests use it both to check an answer and, in TipoEsta 2,
 * for hover detection.
 */
private static void premeBoton(ArdoraClimograma a) {
    preme(a, a.marxeD+40, 280);
}

/**
 * Rows are tamaFonteAct+8 high, starting at inicioSuperior, plus 5 px to fall inside the cell;
 * with a font of 12, month 7 is 145 px below inicioSuperior.
 */
private static int yCela(ArdoraClimograma a, int mes) {
    return a.inicioSuperior+(a.tamaFonteAct+8)*mes+5;
}

/**
 * Assumes the editing text field is the first component of the content pane.
 */
private static JTextField campo(ArdoraClimograma a) {
    return (JTextField) a.getContentPane().getComponent(0);
}

/**
 * Counts exact colour matches in the half-open box [x0,x1)×[y0,y1), so antialiased pixels do not
 * count.
 */
private static int conta(BufferedImage imaxe, Color cor, int x0, int y0, int x1, int y1) {
    int total = 0;
    for (int x=x0;x<x1;x++) {
        for (int y=y0;y<y1;y++) {
            if (imaxe.getRGB(x,y)==cor.getRGB()) {
                total++;
            }
        }
    }
    return total;
}

/**
 * Reads through the stub's doLMSGetValue, which returns "" for a key never set.
 */
private static Object lms(String nome) {
    return JSObject.getWindow(null).eval("doLMSGetValue(\""+nome+"\")");
}

//abre o applet con SCORM nun LMS sen nada gardado
private static ArdoraClimograma abreConScorm(ArdoraClimograma a) {
    // Overwrites the three keys, because the shared stub window keeps whatever an earlier test
    // stored.
    lms("", "", "");
    // Set before abre so that init takes the SCORM path.
    a.ActScorm = true;
    return abre(a);
}

private static void lms(String status, String location, String score) {
    JSObject win = JSObject.getWindow(null);
    // Values are put inside quotes without escaping, so they must not contain quote characters.
    win.eval("doLMSSetValue(\"cmi.core.lesson_status\", \""+status+"\")");
    win.eval("doLMSSetValue(\"cmi.core.lesson_location\", \""+location+"\")");
    win.eval("doLMSSetValue(\"cmi.core.score.raw\", \""+score+"\")");
}

@Test
public void abreAActividadeCoClimogramaCorrecto() {
    int[] escalas = {20, 12};   //EspaValores 12: 1,2 px por mm e 2,4 px por °C
    for (int escala : escalas) {
        ArdoraClimograma a = applet(0);
        a.pixPorDivision = escala;
        abre(a);
        BufferedImage imaxe = pinta(a);

        assertTrue(Arrays.equals(a.temperaturaCorrecta, a.temperaturaXogo));
        assertEquals(115, a.litrosXogo[11]);
        for (int mes=0;mes<12;mes++) {
            int yTope = yBarra(a,a.litrosCorrecta[mes]);
            assertEquals(a.colorLitros.getRGB(), imaxe.getRGB(xBarra(a,mes), yTope));
            // The pixel above the top is not bar colour, so the bar ends exactly at yBarra and not
            // one pixel higher.
            assertNotEquals(a.colorLitros.getRGB(), imaxe.getRGB(xBarra(a,mes), yTope-1));
            assertEquals(a.colorTemperatura.getRGB(), imaxe.getRGB(xPunto(a,mes), yPunto(a,a.temperaturaCorrecta[mes])));
        }
    }
}

@Test
public void cadaTipoEstaPideOSeu() {
    for (int tipo=0;tipo<5;tipo++) {
        ArdoraClimograma a = abre(applet(tipo));
        BufferedImage imaxe = pinta(a);
        boolean debuxaCorrecto = imaxe.getRGB(xBarra(a,0), yBarra(a,a.litrosCorrecta[0]))==a.colorLitros.getRGB();
        preme(a, xBarra(a,0), yBarra(a,0)+2);
        boolean arrastra = a.moveLitros;
        // A second press drops the bar so the table click that follows is not taken as a drop.
        preme(a, xBarra(a,0), yBarra(a,0)+2);
        preme(a, a.marxeD-70, yCela(a,0));
        boolean editaTaboa = campo(a).isVisible();
        // A press near the bottom-left corner closes any open field before the button is tried.
        preme(a, 5, ArdoraClimograma.altoPantalla-5);
        premeBoton(a);
        String mensaxe = "TipoEsta "+tipo;
        assertEquals(mensaxe, tipo==0 || tipo==2, debuxaCorrecto);
        assertEquals(mensaxe, tipo==1 || tipo>2, arrastra);
        assertEquals(mensaxe, tipo>0 && tipo!=3, editaTaboa);
        assertEquals(mensaxe, tipo>1 ? 1 : 0, a.modoXogo);
    }
}

@Test
public void oBotonComezarTapaAActividadeAtaOPrimeiroClic() {
    ArdoraClimograma a = applet(4);
    a.controloTempo = true;
    a.botonComenzar = 1;
    abre(a);
    int x = ArdoraClimograma.anchoPantalla-15;
    int y = ArdoraClimograma.altoPantalla-15;

    // The covering start panel hides the lower-right corner, which shows the background once it is
    // gone.
    assertNotEquals(a.colorFondo.getRGB(), pinta(a).getRGB(x,y));
    assertEquals(5, a.tempo);

    // The first click only removes the panel; it picks up no bar and checks nothing.
    preme(a, xBarra(a,0), yBarra(a,0)+2);
    assertFalse(a.moveLitros);
    assertEquals(0, a.modoXogo);
    assertEquals(a.colorFondo.getRGB(), pinta(a).getRGB(x,y));
    assertEquals(4, a.tempo);
}

@Test
public void arrastraUnhaBarraDePrecipitacion() {
    ArdoraClimograma a = abre(applet(4));
    preme(a, xBarra(a,3), yBarra(a,0)+2);
    assertTrue(a.moveLitros);
    rato(a, MouseEvent.MOUSE_MOVED, xBarra(a,3), yBarra(a,67));
    assertEquals(67, a.litrosXogo[3]);
    preme(a, xBarra(a,3), yBarra(a,67));
    rato(a, MouseEvent.MOUSE_MOVED, xBarra(a,3), yBarra(a,20));
    // After the drop, further moves leave the value where it was released.
    assertEquals(67, a.litrosXogo[3]);

    a = applet(4);
    // A second scale checks that picking up again where the bar was released still finds the
    // handle.
    a.pixPorDivision = 15;
    abre(a);
    arrastraLitros(a, 3, 40);
    preme(a, xBarra(a,3), yBarra(a,40)+2);   //o triángulo está onde se soltou
    assertTrue(a.moveLitros);
    rato(a, MouseEvent.MOUSE_MOVED, xBarra(a,3), yBarra(a,40));
    assertEquals(40, a.litrosXogo[3]);
}

@Test
public void arrastraUnPuntoDeTemperatura() {
    ArdoraClimograma a = abre(applet(4));
    arrastraTemperatura(a, 5, 20);
    assertEquals(20, a.temperaturaXogo[5]);
    assertFalse(a.moveTemperatura);
}

@Test
public void aPrecipitacionNonBaixaDeCeroEATemperaturaSi() {
    ArdoraClimograma a = abre(applet(4));
    arrastraLitros(a, 0, 30);
    // A drop below zero is ignored, so the earlier 30 stays.
    arrastraLitros(a, 0, -10);
    assertEquals(30, a.litrosXogo[0]);
    arrastraTemperatura(a, 0, -4);
    assertEquals(-4, a.temperaturaXogo[0]);
}

@Test
public void oZoomAmosaAEscalaMentresSeArrastra() {
    for (int zoom=0;zoom<2;zoom++) {
        ArdoraClimograma a = abre(applet(4));
        a.Zoom = zoom==1;
        preme(a, xBarra(a,1), yBarra(a,0)+2);
        rato(a, MouseEvent.MOUSE_MOVED, xBarra(a,1), yBarra(a,68));
        BufferedImage litros = pinta(a);
        preme(a, xBarra(a,1), yBarra(a,68));
        preme(a, xPunto(a,1), yPunto(a,0));
        rato(a, MouseEvent.MOUSE_MOVED, xPunto(a,1), yPunto(a,9));
        BufferedImage temperatura = pinta(a);

        // With zoom, the litres value is drawn right of the twelfth column; without zoom that
        // pixel stays free.
        assertEquals(a.Zoom, litros.getRGB(40+a.anchoMeses*12+25, yBarra(a,68))==a.colorLitros.getRGB());
        assertEquals(a.Zoom, temperatura.getRGB(10, yPunto(a,9))==a.colorTemperatura.getRGB());
    }
}

@Test
public void aTaboaGardaONumeroTecleadoNaCela() {
    ArdoraClimograma a = abre(applet(4));
    preme(a, a.marxeD-70, yCela(a,2));
    assertTrue(campo(a).isVisible());
    // The field opens showing the cell's current value.
    assertEquals("0", campo(a).getText());
    campo(a).setText("12");
    // Clicking another cell commits the typed value to the previous one.
    preme(a, a.marxeD-30, yCela(a,7));
    assertEquals(12, a.temperaturaXogo[2]);
    campo(a).setText("22");
    preme(a, 5, ArdoraClimograma.altoPantalla-5);
    assertEquals(22, a.litrosXogo[7]);
    assertFalse(campo(a).isVisible());

    preme(a, a.marxeD-70, yCela(a,2));
    // Text that is not a number leaves the stored value unchanged; so does empty text below.
    campo(a).setText("doce");
    preme(a, a.marxeD-30, yCela(a,7));
    assertEquals(12, a.temperaturaXogo[2]);
    assertEquals("22", campo(a).getText());
    campo(a).setText("");
    preme(a, 5, ArdoraClimograma.altoPantalla-5);
    assertEquals(22, a.litrosXogo[7]);
    assertFalse(campo(a).isVisible());
}

@Test
public void osValoresApareceNoGrafico() {
    for (int datos=0;datos<2;datos++) {
        ArdoraClimograma a = abre(applet(0));
        a.porDatos = datos==1;
        BufferedImage imaxe = pinta(a);
        // The labels are drawn one font height above each top, so the checked box sits just above
        // that line.
        int yLitros = yBarra(a,a.litrosCorrecta[0])-a.tamaFonteAct;
        int yGraos = yPunto(a,a.temperaturaCorrecta[0])-a.tamaFonteAct;
        assertEquals(a.porDatos, conta(imaxe, a.colorLitros, 40, yLitros-12, 40+a.anchoMeses, yLitros+1)>0);
        assertEquals(a.porDatos, conta(imaxe, a.colorTemperatura, 40, yGraos-12, 40+a.anchoMeses, yGraos+1)>0);
    }
}

@Test
public void comprobaARespostaMalEDespoisBen() {
    ArdoraClimograma a = abre(applet(4));
    premeBoton(a);
    assertEquals(1, a.modoXogo);
    assertEquals(1, a.intentos);
    // Waiting out the message returns the game to mode 0, ready for another attempt.
    pinta(a, a.esperaMensaxe);
    assertEquals(0, a.modoXogo);

    debuxaSolucion(a);
    premeBoton(a);
    assertEquals(2, a.modoXogo);
    pinta(a, a.esperaMensaxe);
    assertNull(a.animator);
}

@Test
public void alenDoMaximoDeIntentosRemata() {
    ArdoraClimograma a = abre(applet(4));
    a.rematarIntentos = 1;
    a.modoIntentos = 1;
    BufferedImage imaxe = pinta(a);
    // With modoIntentos set, an attempts counter is drawn in white at that spot.
    assertEquals(Color.white.getRGB(), imaxe.getRGB(a.marxeD+60, 30));

    premeBoton(a);
    pinta(a, a.esperaMensaxe);
    assertEquals(0, a.modoXogo);
    premeBoton(a);
    pinta(a, a.esperaMensaxe);
    assertEquals(1, a.modoXogo);
    assertNull(a.animator);
}

@Test
public void oTempoDescontaEAoRematarFaiOQueDiPanelOpcionTempo() {
    // modoTempo 0, 1 and 2 lead to modoXogo 3, 4 and 5 when time runs out; only option 1 restarts
    // with tempo reset to 5, and only option 2 fills in the correct rainfall, after twice the
    // message wait.
    for (int opcion=0;opcion<3;opcion++) {
        ArdoraClimograma a = applet(4);
        a.controloTempo = true;
        abre(a);
        a.modoTempo = opcion;
        assertEquals(4, a.tempo);
        pinta(a, 4);
        assertEquals(3+opcion, a.modoXogo);
        pinta(a, opcion==2 ? 2*a.esperaMensaxe : a.esperaMensaxe);
        if (opcion==1) {
            assertEquals(0, a.modoXogo);
            assertEquals(5, a.tempo);
            assertTrue(a.animator!=null);
        } else {
            assertNull(a.animator);
        }
        assertEquals(opcion==2, Arrays.equals(a.litrosCorrecta, a.litrosXogo));
    }
}

@Test
public void oResumoAmosaIntentosETempoTrasAcertar() {
    ArdoraClimograma a = abre(applet(4));
    a.porResumo = true;
    debuxaSolucion(a);
    premeBoton(a);
    BufferedImage imaxe = null;
    for (int aux=0;aux<a.esperaMensaxe;aux++) {
        imaxe = pinta(a);
    }
    // tempoInicio must hold the elapsed time, between 0 and one minute.
    assertTrue(a.tempoInicio>=0 && a.tempoInicio<60000);
    assertEquals(a.colorFondo.getRGB(), imaxe.getRGB(xBarra(a,0), a.posicionCero-2));
    // The summary text, in the selection colour, is drawn over a chart area cleared to the
    // background.
    assertTrue(conta(imaxe, a.colorSeleccion, 20, 5, 200, 32)>0);
}

@Test
public void soaUnSonEnCadaDesenlace() throws Exception {
    ArdoraClimograma a = abre(applet(4));
    a.erroAudio = "erro.wav";
    a.felicitacionAudio = "ben.wav";
    premeBoton(a);
    pinta(a, a.esperaMensaxe);
    debuxaSolucion(a);
    premeBoton(a);
    pinta(a, a.esperaMensaxe);
    // Each outcome asks the stub for its clip, which prints the full URL built from the code base.
    assertTrue(saida().contains("Son: "+a.getCodeBase()+"erro.wav"));
    assertTrue(saida().contains("Son: "+a.getCodeBase()+"ben.wav"));
}

@Test
public void abreAPaxinaSeguinteTrasAcertar() throws Exception {
    ArdoraClimograma a = abre(applet(4));
    a.urlFelicitacion = "seguinte.html";
    a.destinoFelicitacion = 1;
    debuxaSolucion(a);
    premeBoton(a);
    pinta(a, a.esperaMensaxe);
    // destinoFelicitacion 1 maps to the "_self" target.
    assertEquals("Páxina: "+a.getCodeBase()+"seguinte.html _self\n", saida());
}

@Test
public void lanzaURLSegueODestinoEOsScripts() throws Exception {
    ArdoraClimograma a = abre(applet(4));
    // Targets 0 and 2 map to "_blank" and "_parent"; names starting with "js" become script calls,
    // and a URL with an invalid port is reported as an error.
    a.lanzaURL("http://exemplo.gal/a.html", 0);
    a.lanzaURL("b.html", 2);
    a.lanzaURL("jsAvanza", 0);
    a.lanzaURL("jsRecarga", 0);
    a.lanzaURL("http://exemplo.gal:porto/", 0);
    assertEquals("Páxina: http://exemplo.gal/a.html _blank\n"
        +"Páxina: "+a.getCodeBase()+"b.html _parent\n"
        +"avanza()\nrecarga()\n"
        +"URL error: http://exemplo.gal:porto/\n", saida());
}

@Test
public void scormIniciaEGardaAPuntuacion() {
    ArdoraClimograma a = abreConScorm(applet(4));
    assertEquals("incomplete", lms("cmi.core.lesson_status"));
    assertEquals("0.0", lms("cmi.core.score.raw"));

    a.sumaScorm = 10;
    a.quitaScorm = 2;
    premeBoton(a);
    pinta(a, a.esperaMensaxe);
    // A wrong answer with quitaScorm would take the score below zero, so it is not sent.
    assertEquals("0.0", lms("cmi.core.score.raw"));   //unha puntuación negativa non se envía
    debuxaSolucion(a);
    premeBoton(a);
    pinta(a);
    assertEquals("completed", lms("cmi.core.lesson_status"));
    // 10 for the right answer minus 2 for the earlier mistake gives 8.
    assertEquals("8.0", lms("cmi.core.score.raw"));
}

@Test
public void scormAmosaODesenlaceGardadoSeSePide() {
    // A completed result with facerSiFeitaScorm false, or a failed one with facerSiErroScorm
    // false, is shown at once; case 1 opens ready to play and does not restore the score.
    String[][] lmsInicial = {{"completed", "", "7.5"}, {"completed", "", "7.5"}, {"failed", "time", "3"}, {"failed", "attempted", "3"}};
    int[] modoEsperado = {2, 0, 3, 1};
    for (int caso=0;caso<4;caso++) {
        lms(lmsInicial[caso][0], lmsInicial[caso][1], lmsInicial[caso][2]);
        ArdoraClimograma a = applet(4);
        a.ActScorm = true;
        a.facerSiFeitaScorm = caso!=0;
        a.facerSiErroScorm = false;
        Navegador.abre(a);
        assertEquals("caso "+caso, modoEsperado[caso], a.modoXogo);
        assertEquals("caso "+caso, caso==1 ? 0 : Double.parseDouble(lmsInicial[caso][2]), a.puntuacionTotal, 0);
        // A failure saved as "attempted" reopens with the attempt count at 999.
        assertEquals("caso "+caso, caso==3 ? 999 : 0, a.intentos);
    }
}

@Test
public void scormGardaOsFallosEAPuntuacionPropia() {
    ArdoraClimograma a = abreConScorm(applet(4));
    a.rematarIntentos = 1;
    // With no attempts left, the first wrong answer fails the activity and saves "attempted".
    a.maxIntentos = 0;
    premeBoton(a);
    pinta(a);
    assertEquals("failed", lms("cmi.core.lesson_status"));
    assertEquals("attempted", lms("cmi.core.lesson_location"));

    a = applet(4);
    a.controloTempo = true;
    abreConScorm(a);
    // Five frames run out the timer, which saves "time" as the failure location.
    pinta(a, 5);
    assertEquals("failed", lms("cmi.core.lesson_status"));
    assertEquals("time", lms("cmi.core.lesson_location"));

    a = abreConScorm(applet(4));
    a.benPtosScorm = false;
    // With benPtosScorm off, a right answer sends benPuntuaScorm instead of the summed score.
    a.benPuntuaScorm = 9;
    debuxaSolucion(a);
    premeBoton(a);
    pinta(a);
    assertEquals("9.0", lms("cmi.core.score.raw"));
}

@Test
public void informaAPaxinaDeAutoavaliacion() throws Exception {
    ArdoraClimograma a = applet(4);
    a.haiAvaliacion = true;
    a.sumaScorm = 10;
    abre(a);
    premeBoton(a);
    // The extra frame lets the return to play report "exec" after the "erro" report.
    pinta(a, a.esperaMensaxe+1);
    debuxaSolucion(a);
    premeBoton(a);
    pinta(a);
    assertEquals("iniciaActividade()\n"
        +"actualizaInfoAct(0,1,\"erro\")\n"
        +"actualizaInfoAct(0,1,\"exec\")\n"
        +"actualizaInfoAct(10,1,\"ok\")\n", saida());
}

@Test
public void conTipoEsta2MoverORatoSobreOBotonNonCambiaOsValores() {
    ArdoraClimograma a = abre(applet(2));
    rato(a, MouseEvent.MOUSE_MOVED, a.marxeD+40, 280);
    assertEquals(1, a.encimaBoton);
    // Hovering only highlights the button; the student's values stay all zero.
    assertTrue(Arrays.equals(new int[12], a.litrosXogo));
    assertTrue(Arrays.equals(new int[12], a.temperaturaXogo));
}

}
