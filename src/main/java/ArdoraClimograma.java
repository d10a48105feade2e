/*
 * Runs a climate-chart exercise as a Swing applet. cargaParametros reads twelve monthly
 * temperature and precipitation values, labels, colours and rules from the parametros.cfg
 * resource, and init derives the chart scale from them. A thread started by start then repaints
 * every delay milliseconds: update draws into the offImage buffer through paintFrame, which chains
 * pintaTableiro, pintaDatos, pintaZoom and pintaBoton. paintFrame then advances the modoXogo state
 * machine (play, wrong answer, success and three timeout endings), counting retardo frames before
 * each message ends. The mouse handlers let the learner move bars and points or type values, and
 * the check button compares the Xogo arrays with the Correcta arrays. When enabled, results also
 * go to a SCORM LMS and to page JavaScript through JSObject.eval.
 */
import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.AffineTransform;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JTextField;

import netscape.javascript.JSObject;

public class ArdoraClimograma extends JApplet implements Runnable {

/**
 * Set from CheckScorm. While true, init reads and resets the LMS record and each frame posts
 * puntuacionTotal. Each end state writes the final status and then clears this flag, so reporting
 * stops.
 */
boolean ActScorm = false;
/**
 * Added to puntuacionTotal on each correct check (SumaPun); quitaScorm (QuitaPun) is subtracted on
 * each wrong one.
 */
double sumaScorm = 0.0;
double quitaScorm = 0.0;
/**
 * Running score. It is posted to cmi.core.score.raw only while it is above -1, and it is truncated
 * to an int for actualizaInfoAct.
 */
double puntuacionTotal = 0.0;
/**
 * Inverted flag: a '1' for FacerSiFeita makes it false. When false, a completed LMS record reopens
 * as the success screen with its stored score instead of a new attempt.
 */
boolean facerSiFeitaScorm = true;
/**
 * When false (SCORMBen_ptos is '1'), a success replaces the accumulated score with benPuntuaScorm.
 * When true, the total built from the sumaScorm and quitaScorm steps is kept.
 */
boolean benPtosScorm = true;
double benPuntuaScorm = 0.0;
/**
 * Inverted like facerSiFeitaScorm. When false, a failed LMS record reopens in its ending state
 * with the stored score.
 */
boolean facerSiErroScorm = true;
/**
 * When false (SCORMMal_ptos is '1'), each failing end state sets the score to 0 before sending it.
 */
boolean malPtosScorm = true;
/**
 * Argument list reused for every doLMSSetValue and doLMSGetValue call: a quoted key, optionally
 * followed by a value.
 */
String fun;

String estado = "";

Math m;
/**
 * Default applet size. PantaX and PantaY overwrite these static fields before offImage is created,
 * so all drawing and centring uses the configured size.
 */
static int anchoPantalla = 700;
static int altoPantalla = 350;
/**
 * Vertical offset of the next side panel at marxeD. pintaTempo resets it to 0 and adds 95, so the
 * attempts panel from pintaIntentos sits under the timer. Without a timer, pintaIntentos starts it
 * at 0.
 */
int profundidade = 0;

/**
 * Targets opened by lanzaURL when each message ends. An empty string opens nothing, and a jsA or
 * jsR prefix calls page JavaScript instead.
 */
String urlFelicitacion;
String urlTempo;
String urlErro;
String urlIntentos;

/**
 * Window target for the matching URL, read from the Combo keys: 0 is _blank, 1 is _self, 2 is
 * _parent.
 */
int destinoFelicitacion;
int destinoTempo;
int destinoErro;
int destinoIntentos;

int delay;                // milisegundos de retardo entre los frames
int frame = 0;            // esto lo utilizamos para saber en que frame estamos

Image escondida;
/**
 * Back buffer of anchoPantalla by altoPantalla pixels. offGraphics is taken from it afresh in each
 * update and is the surface every paint method draws on.
 */
Image offImage;
Graphics offGraphics;
/**
 * The run loop goes on only while this equals the running thread. Assigning null (in stop or in a
 * final game state) ends the animation after the current frame.
 */
volatile Thread animator;

int proba = 0;
int latido = 260;

String Etempo;
String Ecorrecto;
String EtempoKO;
String EintentosMen;
String Eintentos;

String EComenzar;
String Eacertos;
/**
 * 1 makes a wrong check end the activity once intentos exceeds maxIntentos; 0 allows unlimited
 * retries.
 */
int rematarIntentos;
/**
 * Remaining time in frames. It is decremented once per playing frame when the timer is active, and
 * it is also the arc extent in degrees, so 360 fills the dial. At the default 100 ms delay, 360
 * lasts about 36 seconds.
 */
int tempo;
/**
 * Copy of TempoInicial, used to refill tempo when a timeout lets the learner go on (modoXogo 4).
 */
int tempoInicial;
int bonificacion;
int modoIntentos;
int tamaFonteAct;
int tamaFonteMen;
/**
 * Chooses what a timeout does. 0 fails and stops (modoXogo 3). 1 shows the message and restarts
 * the timer (4). 2 shows the message, then the correct chart, then stops (5).
 */
int modoTempo;
int ModoSolucion;
int maxIntentos;
/**
 * True when PanelTempo is 1. Together with EComenzar it decides whether play waits for a start
 * click, and with TipoEsta above 1 it runs the countdown.
 */
boolean controloTempo;
boolean teclado;
String frase1;
String frase2;
String frase3;

String Eresumo;
int fondoR, fondoG, fondoB;
int seleccionR, seleccionG, seleccionB;
int botonR, botonG, botonB;
int fonteR, fonteG, fonteB;
/**
 * Built at the end of cargaParametros from the R, G, B integers. The Color constructor throws for
 * components outside 0..255.
 */
Color colorFondo, colorSeleccion, colorBoton, colorFonte;

String Parrafos[][];
int parellas = 0;

int PosY;
int PosX;
Math  aleatorio;

/**
 * Index of the month being moved. The 5000 start value is replaced by a hit test before any code
 * reads escollido with moveLitros or moveTemperatura true.
 */
int escollido = 5000;
boolean agarra = false;
/**
 * 1 while the pointer is over the check button, so pintaBoton draws its highlighted colours.
 * moveRato clears it on every move.
 */
int encimaBoton = 0;

String Merro1;

int espera = 0;

/**
 * Game state read by paintFrame: 0 playing, 1 wrong answer, 2 correct, 3 to 5 timeout endings, 6
 * idle. The 500 start value stays until cargaParametros or a start click sets 0, or until init
 * restores a stored LMS result.
 */
int modoXogo = 500;
/**
 * Frame countdown for the current message, set to esperaMensaxe (twice that in mode 5). The sound
 * plays on the frame where it still equals that start value, and the ending action runs when it
 * reaches 0.
 */
int retardo = 0;
/**
 * Wrong checks so far. It is shown in the attempts panel and the summary, and compared with
 * maxIntentos.
 */
int intentos = 0;

int indiceAnimacion = 0;
int lineaAnimacion = 0;

/**
 * Start time in ms. On success with a summary it is overwritten with the elapsed time, which
 * pintaResumen prints divided by 1000.
 */
double tempoInicio = System.currentTimeMillis();

boolean porResumo = false;

int marxenDereito = 100;
/**
 * Left edge of the side panels and the check button, set 130 pixels right of where the data table
 * starts. pintaTableiro recomputes it every frame, so the table's temperature and litres columns
 * lie between marxeD-90, marxeD-50 and marxeD-10.
 */
int marxeD = 605;
String nomeFonte = "Arial";
//Cursores para o rato


protected static final Cursor c_man = new Cursor(Cursor.HAND_CURSOR);
protected static final Cursor c_punta = new Cursor(Cursor.DEFAULT_CURSOR);


int retardoEspera = 0;

int cantos = 0;

/**
 * Frames a message stays on screen (TempoMensa). At the 100 ms delay, 30 frames is about three
 * seconds.
 */
int esperaMensaxe = 30;

int negrita = 0;
int fondoPantalla = 0;
Font fonteActividade;
boolean automatico = true;
boolean BotonSeg = false;
String TextoSeguinte = "";
boolean encimaBotonSeg = false;
int tamaFonteBoton = 12;
int xBotonSeg;
int yBotonSeg;
int anchoBotonSeg;
int altoBotonSeg;

Font fonteSubActividade1;
Font fonteSubActividade2;
Font fonteNumY;
Font fonteSubActividade3;

/**
 * Bar colour for litres (CadroCel keys); colorTemperatura is the line colour (CadroFil keys).
 */
Color colorLitros;
Color colorTemperatura;


int color1R;
int color1G;
int color1B;
int color3R;
int color3G;
int color3B;


//valores cargados dende parametros.cfg

String [] meses;
String Xtitulo = "";
String Ytitulo = "";
String TitPri = "";

/**
 * The Correcta arrays hold the configured answer. The Xogo arrays hold what the learner has set;
 * the chart shows them and the check compares them.
 */
int temperaturaCorrecta[];
int temperaturaXogo[];
int litrosCorrecta[];
int litrosXogo[];


/**
 * Top and bottom of the temperature axis in degrees, set in init. maxBot ends as a multiple of 5
 * at or below -5.
 */
int  maxTop;
int maxBot;
 
/**
 * Chart height in pixels: one division of pixPorDivision pixels per 5 degrees between maxBot and
 * maxTop. For example, maxTop 50, maxBot -15 and pixPorDivision 20 give 65*20/5 = 260 pixels.
 */
int altoGrafico;
/**
 * Pixels per axis division (EspaValores). One division is 5 degrees on the left axis and 10 litres
 * on the right, so a value sits pixPorDivision*t/5 or pixPorDivision*l/10 pixels above
 * posicionCero.
 */
int pixPorDivision = 20;

/**
 * Pixel width of one month column (EspaMeses). The plot spans x = 40 to 40+12*anchoMeses.
 */
int anchoMeses = 20;
/**
 * Top of the plot. pintaTableiro resets it each frame to tamaFonteAct+15, below the title, and the
 * table and its hit tests use the same value.
 */
int inicioSuperior = 10;

/**
 * Y pixel of the zero line, found while pintaTableiro walks the axis. The mouse handlers use the
 * value from the last painted frame.
 */
int posicionCero = 0;

/**
 * Draws a dotted gridline at each non-zero division.
 */
boolean PorPunteado = true;

/**
 * Activity type. 0 fills the chart with the answer and allows no interaction. 1 lets bars and
 * points move and table cells be edited, with no check button or timer. 2 shows the answer on the
 * chart, so only the table edits the learner's values. 3 lets the chart move while the table shows
 * the answer. 4 allows both. Values above 1 add the check button and timer, and table editing also
 * needs mostrarCampos.
 */
int TipoEsta = 0;

int yCursor = 0;
/**
 * Set by a click on a handle. While true, each mouse move rewrites the selected value, and the
 * next click clears it.
 */
boolean moveLitros = false;
boolean moveTemperatura = false;

//Xestion do JTextField para permitir a entrada de datos
private JTextField Palabra1;

/**
 * 1 while Palabra1 is showing over a cell; the next in-game click stores its text.
 */
int introducirValores = 0;
boolean mostrarCampos = false;
/**
 * Row (0..11) of the open cell. tipoDatoAberto is 1 for temperature, 2 for litres and 0 when no
 * cell is open.
 */
int abertoDato = 0;
int tipoDatoAberto = 0;

/**
 * Writes each value above its bar or point (datosGrafico).
 */
boolean porDatos = false;
boolean Zoom = false;

String felicitacionAudio = "";
String tempoAudio = "";
String intentosAudio = "";
String erroAudio = "";

/**
 * 0 keeps the start overlay on screen until the first click. It is set only when the timer is on
 * and EComenzar is 1.
 */
int ponInicio = 0;
int botonComenzar = 0;
String etiquetaComenzar;

/**
 * State last reported through actualizaInformacion; a difference from modoXogo triggers a new
 * report.
 */
int modoXogoAntiguo = 0;

/**
 * AutoAvaliacion: calls iniciaActividade in the hosting page at start, and actualizaInfoAct on
 * every state change.
 */
boolean haiAvaliacion = false;



public void init() {

    teclado=false;
    setFocusable(true);

int maxLitros = 0;


//esta chamada fai que a galeria garbaxe qualquer obxecto que non se estea utilizando
//Esperamos que así elimine obxectos non necesarios e libere memoria;

System.gc();

// Frame period in ms for run; it is also the time base for tempo and esperaMensaxe.
delay = 100;
// A null layout lets Palabra1 be placed with setBounds exactly over a table cell.
getContentPane().setLayout(null);

meses = new String [12];
temperaturaCorrecta = new int [12];
temperaturaXogo = new int [12];
litrosCorrecta = new int [12];
litrosXogo = new int [12];


//inicializamos a 0 estos ints para asegurarnos que non hai problemas na carga de parametros deixados
//sen definir, como por exemplo Xtitulo ou Ytitulo)

int aux = 0;
for (aux=0;aux<12;aux++) {
    temperaturaCorrecta[aux] = 0;
    temperaturaXogo[aux] = 0;
    litrosCorrecta[aux] = 0;
    litrosXogo[aux] = 0;
}

    // Must run after the arrays are allocated, since it writes into meses and the Correcta arrays.
    // It must also run before the scale, fonts and buffer below, which use the loaded values.
    cargaParametros();

 // para que TipoEsta=0 temperaturaXogo[i] quede co mesmo valor que temperaturaCorrecta[i]


for (aux=0;aux<12;aux++) {
    // Only the display-only type starts with the answer; other types start the learner's values at
    // 0.
    if (TipoEsta==0) {
       temperaturaXogo[aux] = temperaturaCorrecta[aux];      
       litrosXogo[aux] = litrosCorrecta[aux];
    }
}


maxTop = 0;
maxBot = 0;

//unha vez cargados todos os valores do array buscamos o maximo e o minimo para poder pintar o grafico

//Por agora déixase o maxBot a 0 para que non pinte os valores negativos, pois o facemos abaixo se non é 0

for (aux=0;aux<12;aux++) {
    // The else-if is enough because maxTop and maxBot both start at 0, so a value above 0 cannot
    // also be below 0.
    if (temperaturaCorrecta[aux]>maxTop) {
       maxTop = temperaturaCorrecta[aux];


    } else if (temperaturaCorrecta[aux]<maxBot) {
       maxBot = temperaturaCorrecta[aux];
    }

    if (litrosCorrecta[aux]>maxLitros) {
       maxLitros = litrosCorrecta[aux];
    }

}
 // maxBot is rounded down to a multiple of 5 and then lowered one more division. A minimum of -7
 // gives -10, then -15; with no negative values it gives -5. Java % of a negative number is
 // negative or zero, so the loop stops at the next multiple of 5 below.
 if (maxBot>0) {
     maxBot = 0;
 } else {
     while (maxBot%5!=0) {
         maxBot=maxBot-1;
     }
     maxBot = maxBot - 5;  //deixase para empezar ó maximo do valor 
 }


 // The right axis labels each division as twice the left one, so litres are compared with
 // temperatures at half their value.
 int divLitros = maxLitros/2;


 // Raises the top only when rain needs more room. The value is then rounded up to a multiple of 5
 // plus one division: maxLitros 85 gives 42, then 45, then 50. Otherwise maxTop keeps the raw
 // highest temperature.
 if (divLitros>maxTop) {
     maxTop = divLitros;

     while (maxTop%5>0) {
         maxTop = maxTop + 1;
     }

     maxTop = maxTop + 5;
 }

 //maxTop define o numero de veces que temos que bucar 5 ou 10

 altoGrafico = (maxTop +-1*maxBot)*pixPorDivision/5;

 
 // Initial right margin only. pintaTableiro replaces marxeD on every frame, so this value matters
 // only before the first paint.
 if (controloTempo || automatico==false || modoIntentos==1) {
     marxeD = anchoPantalla - 90;
 } else {
     marxeD = anchoPantalla;
 }


// fonteActividade carries the NegritaAct style; the derived fonts are 2 or 4 points smaller than
// tamaAct.
fonteActividade = new Font(nomeFonte, negrita, tamaFonteAct);
fonteSubActividade1= new Font(nomeFonte, Font.BOLD, tamaFonteAct-2);
fonteSubActividade2= new Font(nomeFonte, Font.PLAIN ,tamaFonteAct-4);
fonteSubActividade3= new Font(nomeFonte, Font.PLAIN ,tamaFonteAct-2);
fonteNumY = new Font(nomeFonte, Font.BOLD ,tamaFonteAct-4);



retardoEspera = espera;


//Xestion do JTextField para permitir a entrada de datos
        Palabra1= new JTextField();
        // The edit box uses the selection colour so the open cell stands out. It starts hidden,
        // and pulsaRato shows it over a cell.
        Palabra1.setBackground(colorSeleccion);
        Palabra1.setForeground(colorFonte);
        Palabra1.setFont(fonteSubActividade2);
        Palabra1.setOpaque(true);
        Palabra1.setEditable(true);
        getContentPane().add(Palabra1);
        Palabra1.setVisible(false);


// Size and buffer use the configured dimensions, so cargaParametros must already have run.
this.resize(anchoPantalla,altoPantalla);
offImage = createImage(anchoPantalla,altoPantalla);


// Only presses and plain moves are handled. Moving a value is click, move, click, not a drag with
// the button held.
addMouseListener(new MouseAdapter() {
    @Override
    public void mousePressed(MouseEvent evt) {
      pulsaRato(evt);
    }
});

addMouseMotionListener(new MouseMotionAdapter() {
    @Override
    public void mouseMoved(MouseEvent evt) {
      moveRato(evt);
    }
});


if (haiAvaliacion) {
    JSObject win = JSObject.getWindow(this);

     win.eval("iniciaActividade()");
}


// Restores or resets the LMS record. cmi.core.exit is cleared, then lesson_status decides. For
// completed or failed, the stored score is either reloaded with a jump to the matching end state,
// or reset to 0 to allow a new try. Any other status marks the lesson incomplete with score 0.
// This runs after cargaParametros, so a jump here overrides the modoXogo it set.
if (ActScorm) {
    JSObject win1 = JSObject.getWindow(this);
    fun = "\"cmi.core.exit\", \"\"";
    win1.eval("doLMSSetValue("+fun+")");
    String aux1 = win1.eval("doLMSGetValue(\"cmi.core.lesson_status\")").toString();

    if (aux1.equals("completed")) {
         if (facerSiFeitaScorm==false) { //se a actividade xa está resolta mostramos a solución
                 fun = "\"cmi.core.score.raw\"";
                 String aux2 = win1.eval("doLMSGetValue("+fun+")").toString(); 
                 puntuacionTotal = Double.parseDouble(aux2);
                 // The success state re-sends completed and the score, shows its message and
                 // stops.
                 modoXogo = 2;
         } else {
            puntuacionTotal=0;
            fun="\"cmi.core.score.raw\", 0";
            win1.eval("doLMSSetValue("+fun+")");
         }
    } else if (aux1.equals("failed")) {
              // A lesson_location of time marks a failure by timeout, as written by the timeout
              // end states.
              if (win1.eval("doLMSGetValue(\"cmi.core.lesson_location\")").toString().equals("time")) {

                if (facerSiErroScorm==false) { //se a actividade xa está resolta mostramos a solución
                 fun = "\"cmi.core.score.raw\"";
                 String aux2 = win1.eval("doLMSGetValue("+fun+")").toString();
                 puntuacionTotal = Double.parseDouble(aux2);
                 modoXogo = 3;
                } else {
                    puntuacionTotal=0;
                    fun="\"cmi.core.score.raw\", 0";
                    win1.eval("doLMSSetValue("+fun+")");
                }
            } else {
             if (facerSiErroScorm==false) { //se a actividade xa está resolta mostramos a solución
                 fun = "\"cmi.core.score.raw\"";
                 String aux2 = win1.eval("doLMSGetValue("+fun+")").toString();
                 puntuacionTotal = Double.parseDouble(aux2);
                 // With rematarIntentos 1 and maxIntentos below 999, this routes the error state
                 // to the out-of-attempts ending. With retardo 0, that state's sound is not
                 // played.
                 intentos=999;
                 retardo=0;
                 modoXogo = 1;
             } else {
                 puntuacionTotal=0;
                 fun="\"cmi.core.score.raw\", 0";
                 win1.eval("doLMSSetValue("+fun+")");
             }
            }
    } else {
    // New attempt: the location that records how the last one ended is cleared.
    fun="\"cmi.core.lesson_location\", \" \"";
    win1.eval("doLMSSetValue("+fun+")");
    fun="\"cmi.core.lesson_status\", \"incomplete\"";
     win1.eval("doLMSSetValue("+fun+")");
     puntuacionTotal=0;
     fun="\"cmi.core.score.raw\", 0";
   win1.eval("doLMSSetValue("+fun+")");
    }

}



}

/**
 * Reads parametros.cfg from the class's package line by line. Each line starts with its key and a
 * space, and its value begins at character 26. Most values drop the last character of the line;
 * Etempo and Resumo keep it. Every test runs on every line, so a repeated key keeps its last value
 * and unknown lines are ignored. Only IOException is caught; it prints a message and the defaults
 * stay.
 */
public void cargaParametros() {

    String leido;

    try (InputStream fluxo = ArdoraClimograma.class.getResourceAsStream("parametros.cfg");
        BufferedReader buf = new BufferedReader(new InputStreamReader(fluxo))) {

        int tam = 0;
        String cadena = "";
        // Terminator for the Texto1B to Texto3B values: characters are copied from column 26 up to
        // the first one whose code equals nada.
        int nada = 64;

        while( (leido = buf.readLine()) != null ) {     //voy leyendo linea por linea

            cadena = leido;

                 // Single-character options compare the char at column 26; any other character
                 // leaves the field unchanged.
                 if (cadena.startsWith("AutoAvaliacion ")) {
                     if (cadena.charAt(26)=='0') {
                        haiAvaliacion = false;
                    }
                    if (cadena.charAt(26)=='1') {
                        haiAvaliacion = true;
                    }
                 }

                 if (cadena.startsWith("TipoEsta ")) {
                     if (cadena.charAt(26)=='0') {
                        TipoEsta = 0;
                    }
                    if (cadena.charAt(26)=='1') {
                        TipoEsta = 1;
                    }
                    if (cadena.charAt(26)=='2') {
                        TipoEsta = 2;
                    }
                    if (cadena.charAt(26)=='3') {
                        TipoEsta = 3;
                    }
                    if (cadena.charAt(26)=='4') {
                        TipoEsta = 4;
                    }
                 }

                 if (cadena.startsWith("Zoom ")) {
                    if (cadena.charAt(26)=='1') {
                        Zoom = true;
                    }
                 }

                 if (cadena.startsWith("mostrarCampos ")) {
                    if (cadena.charAt(26)=='1') {
                        mostrarCampos = true;
                    }
                 }

                 if (cadena.startsWith("datosGrafico ")) {
                    if (cadena.charAt(26)=='1') {
                        porDatos = true;
                    }
                 }

                 if (cadena.startsWith("TextoX ")) {
                    tam = cadena.length();
                    Xtitulo= cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("TextoY ")) {
                    tam = cadena.length();
                    Ytitulo= cadena.substring(26,tam-1);
                 }
                 if (cadena.startsWith("TitPri ")) {
                    tam = cadena.length();
                    TitPri= cadena.substring(26,tam-1);
                 }
 
 
                 if (cadena.startsWith("PorPunteado ")) {
                    if (cadena.charAt(26)=='0') {
                        PorPunteado = false;
                    }
                    if (cadena.charAt(26)=='1') {
                        PorPunteado = true;
                    }
                 }

                 if (cadena.startsWith("RCadroCel ")) {
                    tam = cadena.length();
                    color3R= Integer.parseInt(cadena.substring(26,tam-1));
                 }
                 if (cadena.startsWith("GCadroCel ")) {
                    tam = cadena.length();
                    color3G= Integer.parseInt(cadena.substring(26,tam-1));
                 }
                 if (cadena.startsWith("BCadroCel ")) {
                    tam = cadena.length();
                    color3B= Integer.parseInt(cadena.substring(26,tam-1));
                 }
                // Rebuilt on every line read, so the final Color uses the last CadroCel components
                // seen. colorTemperatura below works the same way with the CadroFil keys.
                colorLitros = new Color(color3R,color3G,color3B);


                 if (cadena.startsWith("RCadroFil ")) {
                    tam = cadena.length();
                    color1R= Integer.parseInt(cadena.substring(26,tam-1));
                 }
                 if (cadena.startsWith("GCadroFil ")) {
                    tam = cadena.length();
                    color1G= Integer.parseInt(cadena.substring(26,tam-1));
                 }
                 if (cadena.startsWith("BCadroFil ")) {
                    tam = cadena.length();
                    color1B= Integer.parseInt(cadena.substring(26,tam-1));
                 }
                colorTemperatura = new Color(color1R,color1G,color1B);


                 if (cadena.startsWith("EspaMeses ")) {
                    tam = cadena.length();
                    anchoMeses= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("EspaValores ")) {
                    tam = cadena.length();
                    pixPorDivision= Integer.parseInt(cadena.substring(26,tam-1));
                 }



                 // The trailing space in each key keeps X1 from matching X10, X11 and X12.
                 if (cadena.startsWith("X1 ")) {
                    tam = cadena.length();
                     meses[0]= cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("X2 ")) {
                    tam = cadena.length();
                     meses[1]= cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("X3 ")) {
                    tam = cadena.length();
                     meses[2]= cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("X4 ")) {
                    tam = cadena.length();
                     meses[3]= cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("X5 ")) {
                    tam = cadena.length();
                     meses[4]= cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("X6 ")) {
                    tam = cadena.length();
                     meses[5]= cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("X7 ")) {
                    tam = cadena.length();
                     meses[6]= cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("X8 ")) {
                    tam = cadena.length();
                     meses[7]= cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("X9 ")) {
                    tam = cadena.length();
                     meses[8]= cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("X10 ")) {
                    tam = cadena.length();
                     meses[9]= cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("X11 ")) {
                    tam = cadena.length();
                     meses[10]= cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("X12 ")) {
                    tam = cadena.length();
                     meses[11]= cadena.substring(26,tam-1);
                 }

                 // C01 to C12 are the correct temperatures and L01 to L12 the correct litres, both
                 // parsed as integers.
                 if (cadena.startsWith("C01 ")) {
                    tam = cadena.length();
                     temperaturaCorrecta[0]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("C02 ")) {
                    tam = cadena.length();
                     temperaturaCorrecta[1]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("C03 ")) {
                    tam = cadena.length();
                     temperaturaCorrecta[2]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("C04 ")) {
                    tam = cadena.length();
                     temperaturaCorrecta[3]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("C05 ")) {
                    tam = cadena.length();
                     temperaturaCorrecta[4]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("C06 ")) {
                    tam = cadena.length();
                     temperaturaCorrecta[5]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("C07 ")) {
                    tam = cadena.length();
                     temperaturaCorrecta[6]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("C08 ")) {
                    tam = cadena.length();
                     temperaturaCorrecta[7]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("C09 ")) {
                    tam = cadena.length();
                     temperaturaCorrecta[8]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("C10 ")) {
                    tam = cadena.length();
                     temperaturaCorrecta[9]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("C11 ")) {
                    tam = cadena.length();
                     temperaturaCorrecta[10]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("C12 ")) {
                    tam = cadena.length();
                     temperaturaCorrecta[11]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("L01 ")) {
                    tam = cadena.length();
                     litrosCorrecta[0]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("L02 ")) {
                    tam = cadena.length();
                     litrosCorrecta[1]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("L03 ")) {
                    tam = cadena.length();
                     litrosCorrecta[2]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("L04 ")) {
                    tam = cadena.length();
                     litrosCorrecta[3]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("L05 ")) {
                    tam = cadena.length();
                     litrosCorrecta[4]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("L06 ")) {
                    tam = cadena.length();
                     litrosCorrecta[5]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("L07 ")) {
                    tam = cadena.length();
                     litrosCorrecta[6]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("L08 ")) {
                    tam = cadena.length();
                     litrosCorrecta[7]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("L09 ")) {
                    tam = cadena.length();
                     litrosCorrecta[8]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("L10 ")) {
                    tam = cadena.length();
                     litrosCorrecta[9]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("L11 ")) {
                    tam = cadena.length();
                     litrosCorrecta[10]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("L12 ")) {
                    tam = cadena.length();
                     litrosCorrecta[11]= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("TempoMensa ")) {
                    tam = cadena.length();
                    esperaMensaxe = Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("SimeSol ")) {
                    if (cadena.charAt(26)=='0') {
                        automatico = false;
                    }
                    if (cadena.charAt(26)=='1') {
                        automatico = true;
                    }
                 }                 

                 if (cadena.startsWith("BotonSeg ")) {
                    if (cadena.charAt(26)=='0') {
                        BotonSeg = false;
                    }
                    if (cadena.charAt(26)=='1') {
                        BotonSeg = true;
                    }
                 }

                 if (cadena.startsWith("tamaFonteBoton ")) {
                    // Size codes are one digit giving 10 + 2*d points.
                    tamaFonteBoton = 10+2*Integer.parseInt(cadena.substring(26,27));
                 }


                 if (cadena.startsWith("TextoSeguinte ")) {
                    tam = cadena.length();
                    TextoSeguinte = cadena.substring(26,tam-1);
                 }


                 if (cadena.startsWith("Texto1B ")) {
                    tam = cadena.length();
                    String cadea = "";
                    int tamx=26;
                    // Collects characters until the terminator; trim then drops the padding around
                    // the text.
                    while (cadena.charAt(tamx)!=nada) {
                        cadea = cadea + cadena.charAt(tamx);
                        tamx++;
                    } //end while
                    frase1 = cadea.trim();
                 }



                 if (cadena.startsWith("Texto2B ")) {
                    tam = cadena.length();
                    String cadea2 = "";
                    int tamx=26;
                    while (cadena.charAt(tamx)!=nada) {
                        cadea2 = cadea2 + cadena.charAt(tamx);
                        tamx++;
                    } //end while
                    frase2 = cadea2.trim();
                 }


                 if (cadena.startsWith("Texto3B ")) {
                    tam = cadena.length();
                    String cadea3 = "";
                    int tamx=26;
                    while (cadena.charAt(tamx)!=nada) {
                        cadea3 = cadea3 + cadena.charAt(tamx);
                        tamx++;
                    } //end while
                    frase3 = cadea3.trim();
                 }


                 if (cadena.startsWith("FondoR ")) {
                      tam = cadena.length();
                     fondoR= Integer.parseInt(cadena.substring(26,tam-1));
                 }
                 if (cadena.startsWith("FondoG ")) {
                     tam = cadena.length();
                     fondoG= Integer.parseInt(cadena.substring(26,tam-1));
                 }
                 if (cadena.startsWith("FondoB ")) {
                     tam = cadena.length();
                     fondoB= Integer.parseInt(cadena.substring(26,tam-1));
                 }
                 if (cadena.startsWith("SeleccionR ")) {
                     tam = cadena.length();
                     seleccionR= Integer.parseInt(cadena.substring(26,tam-1));
                 }
                 if (cadena.startsWith("SeleccionG ")) {
                     tam = cadena.length();
                     seleccionG= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("SeleccionB ")) {
                     tam = cadena.length();
                     seleccionB= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("BotonR ")) {
                      tam = cadena.length();
                     botonR= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("BotonG ")) {
                     tam = cadena.length();
                     botonG= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("BotonB ")) {
                     tam = cadena.length();
                     botonB= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("FonteR ")) {
                     tam = cadena.length();
                     fonteR= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("FonteG ")) {
                     tam = cadena.length();
                     fonteG= Integer.parseInt(cadena.substring(26,tam-1));
                 }
                 if (cadena.startsWith("FonteB ")) {
                     tam = cadena.length();
                     fonteB= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                if (cadena.startsWith("NegritaAct ")) {
                     if (cadena.charAt(26)=='0') {
                        negrita=Font.PLAIN;
                    }
                    if (cadena.charAt(26)=='1') {
                        negrita=Font.BOLD;
                    }
                }
                
                if (cadena.startsWith("tamaAct ")) {

                    // One digit at column 26: a 3 gives 10 + 2*3 = 16 points.
                    tamaFonteAct = 10+2*Integer.parseInt(cadena.substring(26,27));
                }


                if (cadena.startsWith("tamaMensaxe ")) {
                     tamaFonteMen=10+2*Integer.parseInt(cadena.substring(26,27));
                }

                if (cadena.startsWith("MensaxeFelicitacion ")) {
                     tam = cadena.length();
                     Ecorrecto= cadena.substring(26,tam-1);
                }

                if (cadena.startsWith("MensaxeTempo ")) {
                     tam = cadena.length();
                     EtempoKO= cadena.substring(26,tam-1);
                }
 
                if (cadena.startsWith("MensaxeIntentos ")) {
                     tam = cadena.length();
                     EintentosMen= cadena.substring(26,tam-1);
                }

                 if (cadena.startsWith("MErro_1 ")) {
                     tam = cadena.length();
                     Merro1= cadena.substring(26,tam-1);
                 }


                 if (cadena.startsWith("CheckScorm ")) {
                    // Reset to false before the test, so only a '1' enables reporting.
                    ActScorm = false;
                    if (cadena.charAt(26)=='1') {
                        ActScorm = true;
                    }
                 }

                 // Inverted: a '1' means a finished activity is not repeated.
                 if (cadena.startsWith("FacerSiFeita ")) {
                    facerSiFeitaScorm = true;
                    if (cadena.charAt(26)=='1') {
                        facerSiFeitaScorm = false;
                    }
                 }
                 if (cadena.startsWith("SumaPun ")) {
                    tam = cadena.length();
                    sumaScorm = Double.parseDouble(cadena.substring(26,tam-1));
                 }
                 if (cadena.startsWith("QuitaPun ")) {
                    tam = cadena.length();
                    quitaScorm = Double.parseDouble(cadena.substring(26,tam-1));
                 }
                 if (cadena.startsWith("FacerSiErro ")) {
                    facerSiErroScorm = true;
                    if (cadena.charAt(26)=='1') {
                        facerSiErroScorm = false;
                    }
                 }

                 if (cadena.startsWith("SCORMBen_ptos ")) {
                    benPtosScorm = true;
                    if (cadena.charAt(26)=='1') {
                        benPtosScorm = false;
                    }
                 }
                 if (cadena.startsWith("SCORMB_puntuacion ")) {
                    tam = cadena.length();
                    benPuntuaScorm = Double.parseDouble(cadena.substring(26,tam-1));
                 }
                 if (cadena.startsWith("SCORMMal_ptos ")) {
                    malPtosScorm = true;
                    if (cadena.charAt(26)=='1') {
                        malPtosScorm = false;
                    }
                 }


                 
                 if (cadena.startsWith("URLFelicitacion ")) {
                     tam = cadena.length();
                     urlFelicitacion = cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("URLTempo ")) {
                     tam = cadena.length();
                     urlTempo = cadena.substring(26,tam-1);
                 }
                 if (cadena.startsWith("URLErro ")) {
                     tam = cadena.length();
                     urlErro = cadena.substring(26,tam-1);
                 }
                 if (cadena.startsWith("URLIntentos ")) {
                     tam = cadena.length();
                     urlIntentos = cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("ComboFelicitacion ")) {
                     destinoFelicitacion= 0;
                    if (cadena.charAt(26)=='1') {
                        destinoFelicitacion = 1;
                    }
                    if (cadena.charAt(26)=='2') {
                        destinoFelicitacion = 2;
                    }
                 } 

                 if (cadena.startsWith("ComboTempo ")) {
                     destinoTempo= 0;
                    if (cadena.charAt(26)=='1') {
                        destinoTempo = 1;
                    }
                    if (cadena.charAt(26)=='2') {
                        destinoTempo = 2;
                    }
                 }

                 if (cadena.startsWith("ComboErro ")) {
                     destinoErro= 0;
                    if (cadena.charAt(26)=='1') {
                        destinoErro = 1;
                    }
                    if (cadena.charAt(26)=='2') {
                        destinoErro = 2;
                    }
                 } 
                 if (cadena.startsWith("ComboIntentos ")) {
                     destinoIntentos= 0;
                    if (cadena.charAt(26)=='1') {
                        destinoIntentos = 1;
                    }
                    if (cadena.charAt(26)=='2') {
                        destinoIntentos = 2;
                    }
                 } 
 
 
                 if (cadena.startsWith("Etempo ")) {
                     tam = cadena.length();
                     // Unlike most text keys, the last character of the line is kept.
                     Etempo= cadena.substring(26,tam);
                 }


                 if (cadena.startsWith("Resumo ")) {
                     tam = cadena.length();
                     Eresumo= cadena.substring(26,tam);
                 }


                 if (cadena.startsWith("Eacertos ")) {
                     tam = cadena.length();
                     Eacertos= cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("PTeclado ")) {
                    if (cadena.charAt(26)=='1') {
                        teclado = true;
                    }

                    if (cadena.charAt(26)=='0') {
                        teclado = false;
                    }
                 }

                 if (cadena.startsWith("PanelIntentosRematar ")) {
                    if (cadena.charAt(26)=='1') {
                        rematarIntentos = 1;
                    }

                    if (cadena.charAt(26)=='0') {
                        rematarIntentos = 0;
                    }
                 }

                 if (cadena.startsWith("TempoInicial ")) {
                     tam = cadena.length();
                     // tempoInicial keeps the configured value for the restart in timeout mode 1.
                     tempo = Integer.parseInt(cadena.substring(26,tam-1));
                     tempoInicial = tempo;
                 }

                 if (cadena.startsWith("TempoBonificacion ")) {
                     tam = cadena.length();
                     bonificacion = Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("PanelIntentos ")) {
                    if (cadena.charAt(26)=='1') {
                        modoIntentos = 1;
                    }

                    if (cadena.charAt(26)=='0') {
                        modoIntentos = 0;
                    }
                 }

                 if (cadena.startsWith("PanelResumo ")) {
                    if (cadena.charAt(26)=='1') {
                        porResumo = true;
                    }

                    if (cadena.charAt(26)=='0') {
                        porResumo = false;
                    }
                 }

                 if (cadena.startsWith("Eintentos ")) {
                     tam = cadena.length();
                     Eintentos= cadena.substring(26,tam-1);
                 }

                 if (cadena.startsWith("PanelOpcionTempo ")) {
                    if (cadena.charAt(26)=='0') {
                        modoTempo = 0;
                    }

                    if (cadena.charAt(26)=='1') {
                        modoTempo = 1;
                    }
                                        if (cadena.charAt(26)=='2') {
                        modoTempo = 2;
                    }

                 }

                 if (cadena.startsWith("Completa1Metodo ")) {
                    if (cadena.charAt(26)=='0') {
                        ModoSolucion = 0;
                    }

                    if (cadena.charAt(26)=='1') {
                        ModoSolucion = 1;
                    }

                 }

                 if (cadena.startsWith("PanelTempo ")) {
                    if (cadena.charAt(26)=='1') {
                        controloTempo = true;
                    }

                    if (cadena.charAt(26)=='0') {
                        controloTempo = false;
                    }
                 }

                 if (cadena.startsWith("maxIntentos ")) {
                     tam = cadena.length();
                     maxIntentos = Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("PantaX ")) {
                    tam = cadena.length();

                     // Assigns the static size fields that init later uses for resize and
                     // offImage.
                     anchoPantalla= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("PantaY ")) {
                     tam = cadena.length();
                     altoPantalla= Integer.parseInt(cadena.substring(26,tam-1));
                 }

                 if (cadena.startsWith("limpaFelAudio ")) {
                     tam = cadena.length();
                     // Sound file names are trimmed; an empty name makes lanzaSon play nothing.
                     felicitacionAudio= cadena.substring(26,tam-1).trim();
                 }

                 if (cadena.startsWith("limpaTemAudio ")) {
                     tam = cadena.length();
                     tempoAudio= cadena.substring(26,tam-1).trim();
                 }
                 if (cadena.startsWith("limpaIntAudio ")) {
                     tam = cadena.length();
                     intentosAudio= cadena.substring(26,tam-1).trim();
                 }
                 if (cadena.startsWith("limpaErrAudio ")) {
                     tam = cadena.length();
                     erroAudio= cadena.substring(26,tam-1).trim();
                 }

                 // Same key as the earlier TempoMensa test; both set the same field from the same
                 // line.
                 if (cadena.startsWith("TempoMensa ")) {
                     tam = cadena.length();
                     esperaMensaxe = Integer.parseInt(cadena.substring(26,tam-1));
                 }                 

                 if (cadena.startsWith("EComenzar ")) {
                    if (cadena.charAt(26)=='1') {
                        botonComenzar=1;
                    }

                    if (cadena.charAt(26)=='0') {
                        botonComenzar=0;
                    }
                 }

                 if (cadena.startsWith("EtiquetaComenzar ")) {
                     tam = cadena.length();
                     etiquetaComenzar= cadena.substring(26,tam-1);
                 }
 
   }   


        } catch (IOException e) {
           System.out.print(e+"Erro en carga de parmetros");
        }
//fim da carga de parametros

        
        colorFondo = new Color(fondoR,fondoG,fondoB);
        colorSeleccion = new Color(seleccionR,seleccionG,seleccionB);
        colorBoton = new Color(botonR,botonG,botonB);
        colorFonte = new Color(fonteR,fonteG,fonteB);

        // With a timer and EComenzar 1, play waits for a click on the overlay (ponInicio 0,
        // modoXogo unchanged). Every other case starts play at once.
        if (controloTempo) {
            if (botonComenzar==0) {
                ponInicio = 1;
                modoXogo = 0;
            } else {
                ponInicio = 0;
            }
        } else {
                ponInicio = 1;
                modoXogo = 0;
        }

}


/**
 * Draws a magnifier while a value is being moved: a 100-pixel box centred on the current level,
 * with a tick every 10 pixels. Labels appear only for values within four units that are multiples
 * of 5. The scale is 10 pixels per unit, finer than the chart's. It ends by drawing the check
 * button, so it is the last step of every board paint.
 */
public void pintaZoom(Graphics g) {

    // colorFondo here is the fill of the magnifier box.
    g.setColor(colorFondo);
    g.setFont(fonteSubActividade3);


    if (Zoom) {
        if (moveLitros) {
            // The litres box starts 5 pixels left of the right axis, is 50 pixels wide and is
            // centred on the top of the selected bar.
            g.fillRect(40+anchoMeses*12-5,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-50,50,100);
            g.setColor(colorFonte);
            g.drawRect(40+anchoMeses*12-5,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-50,50,100); 
            g.setColor(colorLitros);
            g.fillRect(40+anchoMeses*12-5,posicionCero-(pixPorDivision*litrosXogo[escollido]/10),50,2);

            //escala litros
            g.setColor(colorFonte);

             g.drawLine(40+anchoMeses*12-5+3,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-40,40+anchoMeses*12-5+10,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-40);
             g.drawLine(40+anchoMeses*12-5+3,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-30,40+anchoMeses*12-5+10,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-30);
             g.drawLine(40+anchoMeses*12-5+3,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-20,40+anchoMeses*12-5+10,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-20);
             g.drawLine(40+anchoMeses*12-5+3,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-10,40+anchoMeses*12-5+10,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-10);

             g.drawLine(40+anchoMeses*12-5+3,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)+40,40+anchoMeses*12-5+10,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)+40);
             g.drawLine(40+anchoMeses*12-5+3,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)+30,40+anchoMeses*12-5+10,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)+30);
             g.drawLine(40+anchoMeses*12-5+3,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)+20,40+anchoMeses*12-5+10,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)+20);
             g.drawLine(40+anchoMeses*12-5+3,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)+10,40+anchoMeses*12-5+10,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)+10);

            // Each label sits 10 pixels per unit from the centre line. For 23 litres, 25 is drawn
            // 20 pixels above it and 20 is drawn 30 pixels below.
            if ((litrosXogo[escollido]+1)%5==0) {
                g.drawString(String.valueOf(litrosXogo[escollido]+1),40+anchoMeses*12-5+15,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-10+(tamaFonteAct-2)/2);
            }
            if ((litrosXogo[escollido]+2)%5==0) {
                g.drawString(String.valueOf(litrosXogo[escollido]+2),40+anchoMeses*12-5+15,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-20+(tamaFonteAct-2)/2);                    
            }
            if ((litrosXogo[escollido]+3)%5==0) {
                g.drawString(String.valueOf(litrosXogo[escollido]+3),40+anchoMeses*12-5+15,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-30+(tamaFonteAct-2)/2);                    
            }
            if ((litrosXogo[escollido]+4)%5==0) {
                g.drawString(String.valueOf(litrosXogo[escollido]+4),40+anchoMeses*12-5+15,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-40+(tamaFonteAct-2)/2);                    
            }
            
            if ((litrosXogo[escollido])%5==0) {
                g.drawString(String.valueOf(litrosXogo[escollido]),40+anchoMeses*12-5+15,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)+(tamaFonteAct-2)/2);                    
            }

            if ((litrosXogo[escollido]-1)%5==0) {
                g.drawString(String.valueOf(litrosXogo[escollido]-1),40+anchoMeses*12-5+15,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)+10+(tamaFonteAct-2)/2);                    
            }
            if ((litrosXogo[escollido]-2)%5==0) {
                g.drawString(String.valueOf(litrosXogo[escollido]-2),40+anchoMeses*12-5+15,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)+20+(tamaFonteAct-2)/2);                    
            }
            if ((litrosXogo[escollido]-3)%5==0) {
                g.drawString(String.valueOf(litrosXogo[escollido]-3),40+anchoMeses*12-5+15,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)+30+(tamaFonteAct-2)/2);                    
            }
            if ((litrosXogo[escollido]-4)%5==0) {
                g.drawString(String.valueOf(litrosXogo[escollido]-4),40+anchoMeses*12-5+15,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)+40+(tamaFonteAct-2)/2);                    
            }

        
            g.fillRect(40+anchoMeses*12-5+5,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-50,2,100);
            g.drawRect(40+anchoMeses*12-5,posicionCero-(pixPorDivision*litrosXogo[escollido]/10)-50,50,100);
    

        }


        // The temperature box sits at the left edge, over the axis labels. In Java (-10)%5 is 0
        // and (-7)%5 is -2, so negative multiples of 5 are labelled too.
        if (moveTemperatura) {
            g.fillRect(5,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)-50,45,100);
            g.setColor(colorFonte);
            g.drawRect(5,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)-50,45,100);
            g.setColor(colorTemperatura);

            g.fillRect(5,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5),45,2);

            //escala temperatura
            g.setColor(colorFonte);

             g.drawLine(32,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)-40,45,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)-40);
             g.drawLine(32,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)-30,45,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)-30);
             g.drawLine(32,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)-20,45,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)-20);
             g.drawLine(32,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)-10,45,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)-10);

             g.drawLine(32,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)+40,45,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)+40);
             g.drawLine(32,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)+30,45,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)+30);
             g.drawLine(32,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)+20,45,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)+20);
             g.drawLine(32,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)+10,45,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)+10);





            if ((temperaturaXogo[escollido]+1)%5==0) {
                g.drawString(String.valueOf(temperaturaXogo[escollido]+1),20,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)-10+(tamaFonteAct-2)/2);
            }
            if ((temperaturaXogo[escollido]+2)%5==0) {
                g.drawString(String.valueOf(temperaturaXogo[escollido]+2),20,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)-20+(tamaFonteAct-2)/2);                    
            }
            if ((temperaturaXogo[escollido]+3)%5==0) {
                g.drawString(String.valueOf(temperaturaXogo[escollido]+3),20,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)-30+(tamaFonteAct-2)/2);                    
            }
            if ((temperaturaXogo[escollido]+4)%5==0) {
                g.drawString(String.valueOf(temperaturaXogo[escollido]+4),20,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)-40+(tamaFonteAct-2)/2);                    
            }
            
            if ((temperaturaXogo[escollido])%5==0) {
                g.drawString(String.valueOf(temperaturaXogo[escollido]),20,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)+(tamaFonteAct-2)/2);                    
            }

            if ((temperaturaXogo[escollido]-1)%5==0) {
                g.drawString(String.valueOf(temperaturaXogo[escollido]-1),20,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)+10+(tamaFonteAct-2)/2);                    
            }
            if ((temperaturaXogo[escollido]-2)%5==0) {
                g.drawString(String.valueOf(temperaturaXogo[escollido]-2),20,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)+20+(tamaFonteAct-2)/2);                    
            }
            if ((temperaturaXogo[escollido]-3)%5==0) {
                g.drawString(String.valueOf(temperaturaXogo[escollido]-3),20,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)+30+(tamaFonteAct-2)/2);                    
            }
            if ((temperaturaXogo[escollido]-4)%5==0) {
                g.drawString(String.valueOf(temperaturaXogo[escollido]-4),20,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)+40+(tamaFonteAct-2)/2);                    
            }


            g.fillRect(40,posicionCero-(pixPorDivision*temperaturaXogo[escollido]/5)-50,2,100);
        }
    }

 // pintaBoton draws only for TipoEsta above 1.
 if (TipoEsta>0) {
       pintaBoton(g);  
 }

}


/**
 * Draws the optional table: twelve rows, each tamaFonteAct+8 high from inicioSuperior, with
 * 40-pixel columns for month, temperature and litres starting at xInicio. pulsaRato uses the same
 * geometry to find the clicked cell. The method then calls pintaZoom.
 */
public void pintaDatos(Graphics g, int xInicio) {

    g.setColor(colorFonte);
    g.setFont(fonteSubActividade3);


    int aux = 0;
    int yInicio = inicioSuperior;

    if (mostrarCampos) {
        for (aux=0;aux<12;aux++) {            
           // Highlights the month cell of the row being moved.
           if ((moveLitros || moveTemperatura) && escollido==aux) {
              g.setColor(colorSeleccion);
              g.fillRect(xInicio,yInicio,40,tamaFonteAct+8);
           }
           g.setColor(colorFonte);

           g.drawRect(xInicio,yInicio,40,tamaFonteAct+8);

           g.drawString(meses[aux],xInicio+2,yInicio+tamaFonteAct+4);

           // The open cell is skipped so the text drawn here does not cover Palabra1.
           if (tipoDatoAberto!=1 || abertoDato!=aux) {   
              if (moveTemperatura && escollido==aux) {
                  g.setColor(colorSeleccion);
                  g.fillRect(xInicio+40,yInicio,40,tamaFonteAct+8);
              }
              g.setColor(colorFonte);
              g.drawRect(xInicio+40,yInicio,40,tamaFonteAct+8);

              if (moveTemperatura && escollido==aux) {
                  g.setColor(colorFonte);
              } else {
                  g.setColor(colorTemperatura);
              }
              // TipoEsta 3 shows the answer in the table while the chart holds the learner's
              // values.
              if (TipoEsta!=3) {
                 g.drawString(String.valueOf(temperaturaXogo[aux]),xInicio+2+40,yInicio+tamaFonteAct+4);
              } else {
                  g.drawString(String.valueOf(temperaturaCorrecta[aux]),xInicio+2+40,yInicio+tamaFonteAct+4);
              }
           }

           if (tipoDatoAberto!=2 || abertoDato!=aux) {
              if (moveLitros && escollido==aux) {
                  g.setColor(colorSeleccion);
                  g.fillRect(xInicio+80,yInicio,40,tamaFonteAct+8);
              }
              g.setColor(colorFonte);
              g.drawRect(xInicio+80,yInicio,40,tamaFonteAct+8);

              if (moveLitros && escollido==aux) {
                  g.setColor(colorFonte);
              } else {
                  g.setColor(colorLitros);
              }
              if (TipoEsta!=3) {
                g.drawString(String.valueOf(litrosXogo[aux]),xInicio+2+80,yInicio+tamaFonteAct+4);
              } else {
                g.drawString(String.valueOf(litrosCorrecta[aux]),xInicio+2+80,yInicio+tamaFonteAct+4);
              }
           }
           yInicio += tamaFonteAct+8;  
       }
   }
 pintaZoom(g);
}



/**
 * Paints the board into the back buffer: title, both vertical axes, division labels and grid from
 * maxBot upward, month labels on the zero line, and axis titles. It then draws one bar per month
 * for litres, a polyline for temperatures, and the data table. It also sets inicioSuperior,
 * posicionCero and marxeD, which the mouse handlers read, so their hit tests follow the last
 * painted frame.
 */
public void pintaTableiro(Graphics u) {
    int aux = 0;

    int maximo = 0;

    int maximoY = 0;

    int mostraEspecial = 1;

    maximoY = inicioSuperior+altoGrafico;

    maximo = maxBot;

    int[] y = new int[4];
    int[] x = new int[4];

    int[] temperaturaX = new int[12];
    int[] temperaturaY = new int[12];


    // Paints the Swing children, that is Palabra1, into the buffer first. During an edit, the
    // fills below cover everything except the field's rectangle, so the field shows through.
    paintComponents(offGraphics);

    if (introducirValores==1) {
        u.setColor(colorFondo);
        u.fillRect(0,0,Palabra1.getX()-1,altoPantalla);
        u.fillRect(Palabra1.getX()+40,0,anchoPantalla,altoPantalla);
        u.fillRect(0,0,anchoPantalla,Palabra1.getY()-1);
        u.fillRect(0,Palabra1.getY()+tamaFonteAct+9,anchoPantalla,altoPantalla);
    }

    if (introducirValores==0) {
        u.setColor(colorFondo);
        u.fillRect(0,0,anchoPantalla,altoPantalla);
    }

    Graphics2D g = (Graphics2D) u;
    g.setColor(colorFonte);
    g.setFont(fonteActividade);

    g.drawString(TitPri,5, 5+tamaFonteAct);
    // The plot starts below the title line. maximoY must be recomputed after this, because the
    // value computed above used the previous inicioSuperior.
    inicioSuperior = tamaFonteAct+5+10;

    g.setFont(fonteSubActividade2);

    maximoY = inicioSuperior+altoGrafico;

    g.drawLine(40,inicioSuperior,40,maximoY);

    g.drawLine(40+anchoMeses*12,inicioSuperior,40+anchoMeses*12,maximoY);

    // Walks up from the bottom division, one division of pixPorDivision pixels and 5 degrees per
    // step. With maxBot -15 and pixPorDivision 20, the rows are -15, -10, -5, 0 and so on, each 20
    // pixels higher.
    while (maximoY>inicioSuperior-1) {



       //aqui pintar o valor

       if (pixPorDivision<20) {    //Se a escala do grafico é baixa, mostrase os valores intercalados
           // mostraEspecial flips before each label, so on a dense scale the first row's label is
           // skipped and every other label is drawn.
           if (mostraEspecial!=0) {
               mostraEspecial=0;
           } else {
               mostraEspecial = 1;
           }
       }


       // Left labels stop above 50 degrees. Right labels start above 0 and show twice the degrees,
       // the litres scale.
       if (maximo <51) {
           if (mostraEspecial!=0) {
               g.drawString(String.valueOf(maximo),37-u.getFontMetrics().stringWidth(String.valueOf(maximo)),maximoY+5);
           }
           g.drawLine(38,maximoY,40+2,maximoY);
       }

       if (maximo>0) {
           if (mostraEspecial!=0) {
              g.drawString(String.valueOf(2*maximo),40+anchoMeses*12+4,maximoY+5);
           }
           g.drawLine(40+anchoMeses*12-2,maximoY,40+anchoMeses*12+2,maximoY);
       }




       // maxBot is a multiple of 5, so maximo reaches 0 on the way up, and posicionCero is set at
       // that row.
       if (maximo ==0) {
          g.drawLine(38,maximoY,40+anchoMeses*12,maximoY);
          posicionCero = maximoY;

          //pintado meses
          
          for (aux=1;aux<13;aux++) {
                g.drawLine(40+aux*anchoMeses,maximoY,40+aux*anchoMeses,maximoY+2);
                // Each month name is drawn at the left of its column, just below the zero line.
                g.drawString(meses[aux-1],40+aux*anchoMeses+2-anchoMeses,maximoY+tamaFonteAct-4+2);
          }

        } else if (PorPunteado) {  //valores
                 // Dots every 4 pixels across the plot width.
                 for (aux=42;aux<40+anchoMeses*12;aux+=4) {
                    g.drawString(".",aux, maximoY);

                 }
       }



       maximoY = maximoY - pixPorDivision;
       maximo = maximo + 5;
    }


    g.setFont(fonteSubActividade1);


    if (Xtitulo!=null) {
       g.setFont(fonteSubActividade1);
       g.setColor(colorFonte);
       // After a -90 degree rotation the title reads upward from y2, so its top end lands
       // 2*tamaFonteAct from the top edge.
       double y2 = g.getFontMetrics().stringWidth(Xtitulo)+tamaFonteAct*2;
       AffineTransform origTransform = g.getTransform();
       AffineTransform trans = AffineTransform.getTranslateInstance(20,y2);
       trans.rotate(Math.toRadians(-90));
       g.setTransform(trans);
       g.drawString(Xtitulo,0,0);
       g.setTransform(origTransform);
    }


    if (Ytitulo!=null) {
       g.setFont(fonteSubActividade1);
       g.setColor(colorFonte);
       AffineTransform origTransform = g.getTransform();
       AffineTransform trans = AffineTransform.getTranslateInstance(20,inicioSuperior);
       trans.rotate(Math.toRadians(90));
       g.setTransform(trans);
       // After a 90 degree rotation, a point (0, -d) lands at (20+d, inicioSuperior). With d =
       // 40+anchoMeses*12+10, the title runs downward 30 pixels right of the right axis.
       g.drawString(Ytitulo,0,-(40+anchoMeses*12 +10));
       g.setTransform(origTransform);
    }




   // LITROS
   

    
   for (aux=0;aux<12;aux++) {
       
       g.setColor(colorLitros);
      // TipoEsta 2 paints the answer. Other types paint the learner's values and, when
      // interactive, a small triangle at each bar's top-left; that triangle is the handle moveRato
      // and pulsaRato hit-test.
      if (TipoEsta!=2) {
          //Pintanse os litros se tipoEsta!=2
         if (porDatos) {
            g.drawString(String.valueOf(litrosXogo[aux]),40+aux*anchoMeses +2,posicionCero-(pixPorDivision*litrosXogo[aux]/10)-tamaFonteAct);
         }
         // A bar of l litres is pixPorDivision*l/10 pixels tall and ends on posicionCero: 45
         // litres at 20 pixels per division is 90 pixels.
         g.fillRect(40+aux*anchoMeses +2,posicionCero-(pixPorDivision*litrosXogo[aux]/10),anchoMeses -4,pixPorDivision*litrosXogo[aux]/10);

        x [0] = 40+aux*anchoMeses +2;
        y [0] = posicionCero-(pixPorDivision*litrosXogo[aux]/10);
        x [1] = 40+aux*anchoMeses +2+6;
        y [1] = posicionCero-(pixPorDivision*litrosXogo[aux]/10);
        x [2] = 40+aux*anchoMeses +2;
        y [2] = posicionCero-(pixPorDivision*litrosXogo[aux]/10)+6;

      } else {

         if (porDatos) {
          g.drawString(String.valueOf(litrosCorrecta[aux]),40+aux*anchoMeses +2,posicionCero-(pixPorDivision*litrosCorrecta[aux]/10)-tamaFonteAct);
         }

         g.fillRect(40+aux*anchoMeses +2,posicionCero-(pixPorDivision*litrosCorrecta[aux]/10),anchoMeses -4,pixPorDivision*litrosCorrecta[aux]/10);

      }
      
      g.setColor(colorFonte);

      // x and y are new zero arrays each frame; only the first three points form the handle
      // triangle.
      if (TipoEsta>0) {
              g.fillPolygon(x, y, 3);
      }
  }

    //TEMPERATURAS

   for (aux=0;aux<12;aux++) {
       
      g.setColor(colorTemperatura);
      if (TipoEsta!=2) {
         if (porDatos) {
            g.drawString(String.valueOf(temperaturaXogo[aux]),40+aux*anchoMeses +2,posicionCero-(pixPorDivision*temperaturaXogo[aux]/5)-tamaFonteAct);
         }
         // Each point sits at the centre of its month column, pixPorDivision*t/5 pixels above
         // zero. The 6-pixel square drawn for interactive types is the temperature handle.
         temperaturaX[aux] = 40+aux*anchoMeses +anchoMeses /2;
         temperaturaY[aux] = posicionCero-(pixPorDivision*temperaturaXogo[aux]/5);

        if (TipoEsta>0) {
           g.fillRect(40+aux*anchoMeses +anchoMeses /2-3,posicionCero-(pixPorDivision*temperaturaXogo[aux]/5)-3,3*2,3*2);
        }
      } else {
         if (porDatos) {
           g.drawString(String.valueOf(temperaturaCorrecta[aux]),40+aux*anchoMeses +2,posicionCero-(pixPorDivision*temperaturaCorrecta[aux]/5)-tamaFonteAct);
         }
         temperaturaX[aux] = 40+aux*anchoMeses +anchoMeses /2;
         temperaturaY[aux] = posicionCero-(pixPorDivision*temperaturaCorrecta[aux]/5);
        if (TipoEsta>0) {
            g.fillRect(40+aux*anchoMeses +anchoMeses /2-3,posicionCero-(pixPorDivision*temperaturaCorrecta[aux]/5)-3,3*2,3*2);
        }
      }

  }

  // One polyline joins the twelve points.
  g.drawPolyline(temperaturaX,temperaturaY,12);

 //ataxa aqui o 130 pra xogar cos elementos do panel xeira 

  marxeD= 40+anchoMeses*12+tamaFonteAct*4+130;

  // The table starts tamaFonteAct*4 pixels right of the right axis, leaving room for that axis's
  // labels; marxeD above is that start plus 130.
  pintaDatos(u,40+anchoMeses*12+tamaFonteAct*4);
}

/***************************************************************************
 *
 * Method stop
 *
 *---------------------------------------------------------------------------
 * Este método se ejecuta una vez se acaba de usar el applet. Por ejemplo si
 * nos vamos a otra página, entonces dejariamos de animar el applet.
 */
@Override
public void stop()
{
    // run checks this field on each pass, so the thread ends after its current frame rather than
    // being stopped forcibly.
    animator = null;
}

/***************************************************************************
 *
 * Method start
 *
 *---------------------------------------------------------------------------
 * Cuando se entra en la página en un principio se hace una llamada a start.
 * Este método creará un thread con el nombre "Ardora"
 */
@Override
public void start()
{
    // Each start makes a fresh thread and makes it the one run accepts.
    animator = new Thread(this,"Ardora");
    animator.start();
}

/***************************************************************************
 *
 * Method run
 *
 *---------------------------------------------------------------------------
 * Este es el bucle principal del applet. Este es el método
 * principal del thread "Ardora".
 * Cualquier objeto que use el interface Runnable debe definir este método
 */
public void run() {
   // Ticks follow a running deadline: each pass adds delay to tiempo and sleeps only the
   // remainder. A slow frame therefore shortens the next sleep instead of shifting all later
   // frames, and a negative remainder is clamped to 0.
   long tiempo = System.currentTimeMillis();
   while (Thread.currentThread() == animator) {
      repaint();
      try {
          tiempo+=delay;
          Thread.sleep(Math.max(0,tiempo-System.currentTimeMillis()));
      } catch (InterruptedException e) {
          // An interrupt ends the loop the same way a null animator does.
          break;

      }
      frame++;
   }

}

/***************************************************************************
 *
 * Method update
 *
 *---------------------------------------------------------------------------
 * Este método se llama desde el método repaint().
 * Pinta o frame na imaxe de fondo e despois copiaa na pantalla.
 */
@Override
public void update(Graphics g)
{

    // A fresh Graphics is stored in offGraphics each frame; methods that draw on offGraphics
    // directly rely on this.
    offGraphics = offImage.getGraphics();
    offGraphics.setColor(colorFondo);
    offGraphics.fillRect(0,0,anchoPantalla,altoPantalla);



    paintFrame(offGraphics);
    // Only the finished frame is copied to the screen, so the step-by-step drawing above is not
    // shown part-way.
    g.drawImage(offImage,0,0,null);

}

@Override
public void paint(Graphics g)
{
  // paint goes through update, so system repaints also come from the buffer.
  update(g);
}

/**
 * Draws a framed message box near mid-height. Text narrower than anchoPantalla-50 goes on one
 * centred line. Longer text is wrapped into lines no wider than anchoPantalla-70, in four passes
 * over its words.
 */
public void pintaMensaxe(Graphics g, String mensaxe, Color corMarco) {



    g.setFont(new Font(nomeFonte, Font.PLAIN , tamaFonteMen));

    int minx = 1000;
    int inc = 32;
    int mayor = 0;
    int aux1 = altoPantalla/2-50;

    String ultima="";
    String cadea="";
    int xIni;


    if (g.getFontMetrics().stringWidth(mensaxe)<anchoPantalla-50) {

        g.setColor(corMarco);
        // Centres the outer box, which is 20 pixels wider than the text. The inner background box
        // is inset 5 pixels, leaving a corMarco border.
        xIni = anchoPantalla/2-g.getFontMetrics().stringWidth(mensaxe)/2-10  ;            

        g.fillRect(xIni,altoPantalla/2-50,g.getFontMetrics().stringWidth(mensaxe)+20,tamaFonteMen+20) ;

        g.setColor(colorFonte);

        g.drawRect(xIni,altoPantalla/2-50,g.getFontMetrics().stringWidth(mensaxe)+20,tamaFonteMen+20);

        g.setColor(colorFondo);

        g.fillRect(xIni+5,altoPantalla/2-50+5,g.getFontMetrics().stringWidth(mensaxe)+10,tamaFonteMen+10) ;

        g.setColor(colorFonte);

        g.drawRect(xIni+5,altoPantalla/2-50+5,g.getFontMetrics().stringWidth(mensaxe)+10,tamaFonteMen+10);


        g.drawString(mensaxe,xIni+13,altoPantalla/2-50+tamaFonteMen+10) ;

        return;
    } //fin do if predimensiona

    g.setColor(colorFonte);

    // First pass, measuring. The for's own x++ skips each inc character. When the next word would
    // overflow, it records the leftmost start minx and the widest box mayor. ultima is not
    // replaced in this pass, so the first full line sets these values.
    for (int x = 0; x<mensaxe.length();x++) {

       cadea = "";
       while (x<mensaxe.length()&&mensaxe.charAt(x)!=inc) {
           cadea += mensaxe.charAt(x);
           x++;

       }

       if (g.getFontMetrics().stringWidth(ultima) + g.getFontMetrics().stringWidth(" ")+ g.getFontMetrics().stringWidth(cadea)> anchoPantalla-70) {

          if (anchoPantalla/2-g.getFontMetrics().stringWidth(ultima)/2-10<minx) {
              minx =anchoPantalla/2-g.getFontMetrics().stringWidth(ultima)/2-10;
          }

          if (g.getFontMetrics().stringWidth(ultima)+2*10>mayor) {
               mayor = g.getFontMetrics().stringWidth(ultima)+2*10;
          }
       } else {              
           ultima = ultima + " " + cadea;
       }
    } //fin fo for

    cadea="";
    ultima="";
    g.setColor(colorFonte);
    // Second pass draws each full line, advancing aux1 by tamaFonteMen+10; here it serves to find
    // the final height in aux1.
    for (int x = 0; x<mensaxe.length();x++) {

       cadea = "";
       while (x<mensaxe.length()&&mensaxe.charAt(x)!=inc) {
           cadea += mensaxe.charAt(x);
           x++;

       }

       if (g.getFontMetrics().stringWidth(ultima) + g.getFontMetrics().stringWidth(" ")+ g.getFontMetrics().stringWidth(cadea)> anchoPantalla-70) {
          aux1 = aux1+tamaFonteMen+10;

          g.setColor(colorFonte);

          g.drawString(ultima,minx+10,aux1);

          ultima = cadea;              
       } else {              
           ultima = ultima + " " + cadea;            
       }
    } //fin fo for

    aux1 = aux1+tamaFonteMen+10;
    g.drawString(ultima,minx+10,aux1);


    aux1=aux1+10;

    // Fills the box area with the background, covering the text just drawn. The last two passes
    // repeat the measuring and drawing on top of it.
    g.setColor(colorFondo);
    g.fillRect(minx,altoPantalla/2-50,mayor,aux1-(altoPantalla/2-50)) ;

    minx = 1000;
    inc = 32;
    mayor = 0;
    aux1 = altoPantalla/2-50;

    ultima="";
    cadea="";

    g.setColor(colorFonte);

    for (int x = 0; x<mensaxe.length();x++) {

       cadea = "";
       while (x<mensaxe.length()&&mensaxe.charAt(x)!=inc) {
           cadea += mensaxe.charAt(x);
           x++;

       }

       if (g.getFontMetrics().stringWidth(ultima) + g.getFontMetrics().stringWidth(" ")+ g.getFontMetrics().stringWidth(cadea)> anchoPantalla-70) {

          if (anchoPantalla/2-g.getFontMetrics().stringWidth(ultima)/2-10<minx) {
              minx =anchoPantalla/2-g.getFontMetrics().stringWidth(ultima)/2-10;
          }
          if (g.getFontMetrics().stringWidth(ultima)+2*10>mayor) {
               mayor = g.getFontMetrics().stringWidth(ultima)+2*10;
          }
       } else {              
           ultima = ultima + " " + cadea;            
       }               
    } //fin fo for


    cadea="";
    ultima="";
    g.setColor(colorFonte);

    for (int x = 0; x<mensaxe.length();x++) {

       cadea = "";
       while (x<mensaxe.length()&&mensaxe.charAt(x)!=inc) {
           cadea += mensaxe.charAt(x);
           x++;

       }

       if (g.getFontMetrics().stringWidth(ultima) + g.getFontMetrics().stringWidth(" ")+ g.getFontMetrics().stringWidth(cadea)> anchoPantalla-70) {

          aux1 = aux1+tamaFonteMen+10;

          g.setColor(colorFonte);

          g.drawString(ultima,minx+10,aux1);

          ultima = cadea;              
       } else {              
           ultima = ultima + " " + cadea;            
       }               
    } //fin fo for

    aux1 = aux1+tamaFonteMen+10;
    g.drawString(ultima,minx+10,aux1);


    aux1=aux1+10;

    // A 2-pixel light grey offset along the bottom and right gives a shadow. The border is then
    // filled 5 pixels wide in corMarco and outlined.
    g.setColor(Color.LIGHT_GRAY);
    g.fillRect(minx+2,aux1-5+2,mayor,5) ;
    g.fillRect((minx+mayor-5)+2,altoPantalla/2-50+2,5,aux1-(altoPantalla/2-50)) ;

    g.setColor(corMarco);

    g.fillRect(minx,altoPantalla/2-50,mayor,5);
    g.fillRect(minx,altoPantalla/2-50,5,aux1-(altoPantalla/2-50)) ;

    g.fillRect(minx,aux1-5,mayor,5) ;
    g.fillRect((minx+mayor-5),altoPantalla/2-50,5,aux1-(altoPantalla/2-50)) ;

    g.setColor(colorFonte);
    g.drawRect(minx,altoPantalla/2-50,mayor,aux1-(altoPantalla/2-50));

    g.drawRect(minx+5,altoPantalla/2-50+5,mayor-10,aux1-(altoPantalla/2-50)-10);


}


/**
 * Plays a sound relative to the applet's code base; an empty name plays nothing.
 */
public void lanzaSon(String son) {
    if (son.length()>0) {
        getAudioClip(getCodeBase(),son).play();
    }
}


public void lanzaURL(String enderezo,int destino) {

    AppletContext cont = this.getAppletContext();

    URL url = null;

    if (enderezo.length()>0) {

   if (enderezo.substring(0,3).equalsIgnoreCase("jsA")||enderezo.substring(0,3).equalsIgnoreCase("jsR")) {
       JSObject win = JSObject.getWindow(this);


       if (enderezo.substring(0,3).equalsIgnoreCase("jsA")) {
           win.eval("avanza()");
       }


       if (enderezo.substring(0,3).equalsIgnoreCase("jsR")) {
           win.eval("recarga()");
       }

   } else {
        try {
          if (!enderezo.startsWith("http://")&&!enderezo.startsWith("https://")) {
              url = new URL(getCodeBase()+enderezo);
          } else {
              url = new URL(enderezo);
          }
        } catch (MalformedURLException e) {
           url = null;
           showStatus("URL error: "+enderezo);
        }

        if( url != null) {
            // destino comes from the Combo keys; other values open nothing.
            if(destino == 0) {
                cont.showDocument(url,"_blank");
            }
            if(destino == 1) {
                cont.showDocument(url,"_self");
            }
            if(destino == 2) {
                cont.showDocument(url,"_parent");
            }
        }
  }
}
}



/**
 * Replaces the board with a summary: the Resumo title, the attempt count, and tempoInicio in
 * seconds. The success state has already turned tempoInicio into elapsed ms, so 42500 shows 42.5
 * seg.
 */
public void pintaResumen(Graphics g) {

    g.setColor(colorFondo);
    g.fillRect(0,0,anchoPantalla,altoPantalla);

    Font fonteMedia= new Font(nomeFonte, Font.PLAIN,24);
    Font fonteGrandeGrande= new Font(nomeFonte, Font.PLAIN,16);


    g.setColor(colorFonte);
    g.setFont(fonteMedia);
    g.setColor(colorSeleccion);
    g.drawString(Eresumo,20,30);

    g.setFont(fonteGrandeGrande);
    g.setColor(colorFonte);
    g.drawString(Eintentos+": "+String.valueOf(intentos),20,50);
    g.drawString(Etempo+" "+String.valueOf(tempoInicio/1000)+" seg.",20,70);

}





/**
 * Builds the rest of each frame after the board: the start overlay, the per-frame score post, a
 * state report on change, and one step of the modoXogo state machine. Message states show their
 * text for retardo frames, then call lanzaURL. After that they either return to play (1 and 4) or
 * end the thread (2, 3, 5 and attempts exhausted).
 */
public void paintFrame(Graphics g) {

  pintaTableiro(g);
  if (ponInicio==0) {
      // Semi-transparent layers (alpha 175 and 235) dim the board behind the start label.
      g.setColor(new Color (colorSeleccion.getRed(),colorSeleccion.getGreen(),colorSeleccion.getBlue(),175));
      g.fill3DRect(0,0,anchoPantalla,altoPantalla,true);

      g.setColor(new Color (colorBoton.getRed(),colorBoton.getGreen(),colorBoton.getBlue(),235));
      g.fill3DRect(10,10,anchoPantalla-20,altoPantalla-20,true);

      g.setColor(colorFonte);
      g.setFont(new Font(nomeFonte, Font.PLAIN, tamaFonteAct+2));
      g.drawString(etiquetaComenzar,anchoPantalla/2-g.getFontMetrics().stringWidth(etiquetaComenzar)/2,altoPantalla/2);
  }


  
  // Posts the score every frame while reporting is on; the end states clear ActScorm after their
  // final write.
  if (ActScorm) {
                    JSObject win1 = JSObject.getWindow(this);
                    if (puntuacionTotal>-1) {
                        fun = "\"cmi.core.score.raw\","+String.valueOf(puntuacionTotal);
                        win1.eval("doLMSSetValue("+fun+")");
                    }
  }


  if (modoXogo!=modoXogoAntiguo) {
      actualizaInformacion();
  }




  if (modoXogo==0) {

     // Only activity types with a check button are timed. pintaTempo draws the dial before the
     // decrement, and when tempo reaches 0 the timeout ending chosen by modoTempo starts.
     if (controloTempo==true) {

        if (TipoEsta>1) {
          pintaTempo(offGraphics);
          tempo--;
          if (tempo==0) {
              if (modoTempo == 0) {
                 retardo=esperaMensaxe;
                 modoXogo=3;
              }

              if (modoTempo == 1) {
                 retardo=esperaMensaxe;
                 modoXogo=4;
              }

              if (modoTempo == 2) {
                 // Mode 5 counts double: the first esperaMensaxe frames show the message, the rest
                 // show the solution.
                 retardo=esperaMensaxe*2;
                 modoXogo=5;
              }

          }
        }
     }
    pintaIntentos(g);
  } else if (modoXogo==1) {  //erro

      if (rematarIntentos==1) {

          // intentos has already been increased by the failed check, so with maxIntentos 3 the
          // fourth wrong answer lands here.
          if (intentos>maxIntentos) {

                            // Marks the lesson failed with location attempted, then clears
                            // ActScorm so the per-frame post stops.
                            if (ActScorm) {
                    JSObject win1 = JSObject.getWindow(this);
                    if (malPtosScorm==false) {            //se vai con os puntos dasorm ou se pon os seus propios pilla estes puntos
                        puntuacionTotal=0;
                    }
                    fun = "\"cmi.core.lesson_status\", \"failed\"";
                    win1.eval("doLMSSetValue("+fun+")");
                    if (puntuacionTotal>-1) {
                        fun = "\"cmi.core.score.raw\","+String.valueOf(puntuacionTotal);
                        win1.eval("doLMSSetValue("+fun+")");
                    }
                    fun = "\"cmi.core.lesson_location\", \"attempted\"";
                    win1.eval("doLMSSetValue("+fun+")");
                    ActScorm=false;
                }
              
              // retardo equals esperaMensaxe only on the first frame of the state, so the sound
              // plays once.
              if (retardo==esperaMensaxe) {
                 lanzaSon(intentosAudio);
              }

            // An empty message skips the display and ends the state on this frame.
            if (EintentosMen.length()>0) {
                  pintaMensaxe(g,EintentosMen,colorSeleccion);
                  retardo--;
            } else {
                  retardo=0;
            }

            if (retardo==0) {
                lanzaURL(urlIntentos,destinoIntentos);
                // Stops the animation; the last frame stays on screen.
                animator=null;
            }

          } else {
             if (retardo==esperaMensaxe) {
                lanzaSon(erroAudio);
            }

            if (Merro1.length()>0) {
                  pintaMensaxe(g,Merro1,colorSeleccion);
                  retardo--;
            } else {
                  retardo=0;
            }
            
              if (retardo==0) {
                   lanzaURL(urlErro,destinoErro);
                   // Back to play with the learner's values unchanged.
                   modoXogo=0; 
              }

          }


      } else {  //se rematarIntentos==0

        if (retardo==esperaMensaxe) {
            lanzaSon(erroAudio);
        }

        if (Merro1.length()>0) {
              pintaMensaxe(g,Merro1,colorSeleccion);
              retardo--;
        } else {
              retardo=0;
        }

          if (retardo==0) {
              lanzaURL(urlErro,destinoErro);
              modoXogo=0;   
          }
      }



  } else if (modoXogo==2) {  //ACERTO


            // Marks the lesson completed. With benPtosScorm false, the score is first set to the
            // fixed benPuntuaScorm.
            if (ActScorm) {
                    JSObject win1 = JSObject.getWindow(this);
                    if (benPtosScorm==false) {            //se vai con os puntos dasorm ou se pon os seus propios pilla estes puntos
                        puntuacionTotal=benPuntuaScorm;
                    }
                    fun = "\"cmi.core.lesson_status\", \"completed\"";
                    win1.eval("doLMSSetValue("+fun+")");
                    if (puntuacionTotal>-1) {
                        fun = "\"cmi.core.score.raw\","+String.valueOf(puntuacionTotal);
                        win1.eval("doLMSSetValue("+fun+")");
                    }
                    ActScorm=false;
                }

       if (retardo==esperaMensaxe) {
            lanzaSon(felicitacionAudio);
        }
    if (Ecorrecto.length()>0) {
          pintaMensaxe(offGraphics,Ecorrecto,colorBoton);
          retardo--;
    } else {
          retardo=0;
    }


      if (retardo==0) {
          lanzaURL(urlFelicitacion,destinoFelicitacion);

          // Converts the start time into elapsed ms once, on the frame that ends the state, and
          // paints the summary over the board.
          if (porResumo) {
              tempoInicio = System.currentTimeMillis() - tempoInicio;
              pintaResumen(g);
          }

          animator=null;
      }

 } else if (modoXogo==3) {  //tempo KO

            // Timeout ending: failed with location time, which init recognises on the next load.
            if (ActScorm) {
                    JSObject win1 = JSObject.getWindow(this);
                    if (malPtosScorm==false) {            //se vai con os puntos dasorm ou se pon os seus propios pilla estes puntos
                        puntuacionTotal=0;
                    }
                    fun = "\"cmi.core.lesson_status\", \"failed\"";
                    win1.eval("doLMSSetValue("+fun+")");
                    if (puntuacionTotal>-1) {
                        fun = "\"cmi.core.score.raw\","+String.valueOf(puntuacionTotal);
                        win1.eval("doLMSSetValue("+fun+")");
                    }
                    fun = "\"cmi.core.lesson_location\", \"time\"";
                    win1.eval("doLMSSetValue("+fun+")");
                    ActScorm=false;
                }


      if (retardo==esperaMensaxe) {
            lanzaSon(tempoAudio);
        }

    if (EtempoKO.length()>0) {
          pintaMensaxe(offGraphics,EtempoKO,colorSeleccion);
          retardo--;
    } else {
          retardo=0;
    }


      if (retardo==0) {
          lanzaURL(urlTempo,destinoTempo);
          animator=null;
      }

 } else if (modoXogo==4) {  //tempo KO

      if (retardo==esperaMensaxe) {
            lanzaSon(tempoAudio);
        }

    if (EtempoKO.length()>0) {
          pintaMensaxe(offGraphics,EtempoKO,colorSeleccion);
          retardo--;
    } else {
          retardo=0;
    }

       if (retardo==0) {
          lanzaURL(urlTempo,destinoTempo);

          modoXogo=0;
          // Mode 4 refills the timer and resumes play without an LMS write.
          tempo=tempoInicial;

       }

 } else if (modoXogo==5) {  //tempo KO

            if (ActScorm) {
                    JSObject win1 = JSObject.getWindow(this);
                    if (malPtosScorm==false) {            //se vai con os puntos dasorm ou se pon os seus propios pilla estes puntos
                        puntuacionTotal=0;
                    }
                    fun = "\"cmi.core.lesson_status\", \"failed\"";
                    win1.eval("doLMSSetValue("+fun+")");
                    if (puntuacionTotal>-1) {
                        fun = "\"cmi.core.score.raw\","+String.valueOf(puntuacionTotal);
                        win1.eval("doLMSSetValue("+fun+")");
                    }
                    fun = "\"cmi.core.lesson_location\", \"time\"";
                    win1.eval("doLMSSetValue("+fun+")");
                    ActScorm=false;
                }

      if (retardo==esperaMensaxe*2) {
            lanzaSon(tempoAudio);
        }

      // While retardo is above esperaMensaxe, the message shows. After that, pintaSolucion copies
      // the answer into the Xogo arrays, so the next frames paint the correct chart until retardo
      // reaches 0.
      if (retardo>esperaMensaxe) {
              if (EtempoKO.length()>0) {
                  pintaMensaxe(offGraphics,EtempoKO,colorSeleccion);
                  retardo--;
              } else {
                   retardo=0;
              }
      } else {

         if (retardo>0) {
              retardo--;
         }

         pintaSolucion(g);

         if (retardo==0) {
            lanzaURL(urlTempo,destinoTempo);
            animator=null;
         }

      }


  } else if(modoXogo==6) {
       
  }


}



/**
 * Copies the answer into the learner's arrays, so the next pintaTableiro shows the correct chart
 * and table.
 */
public void pintaSolucion(Graphics g) {
    g.setFont(new Font(nomeFonte, negrita, tamaFonteAct));

    int aux = 0;

    for (aux = 0;aux<12;aux++) {
       temperaturaXogo[aux] = temperaturaCorrecta[aux];
       litrosXogo[aux] = litrosCorrecta[aux];
    }

}

/**
 * Handles plain mouse moves, only in play state with an interactive TipoEsta. It updates the
 * cursor and hover flags, and while a value is selected it rewrites that value from the pointer's
 * height.
 */
private void moveRato(MouseEvent evt) {

    int aux=0;

    int x = evt.getX();
    int y = evt.getY();

    setCursor(c_punta);
    encimaBotonSeg = false;
    encimaBoton = 0;

    if (modoXogo==0&&TipoEsta>0) {  //soamente podemos mover no estado normal xogo

        if (moveLitros==false&&TipoEsta!=2) {
            for (aux=0;aux<12;aux++) {
               // Hit box of the litres handle: from 2 to 6 pixels right of the column start, and 4
               // pixels down from the bar's top.
               if (x>40+aux*anchoMeses +2&&x<40+aux*anchoMeses +6&&y>posicionCero-(pixPorDivision*litrosXogo[aux]/10)&&y<posicionCero-(pixPorDivision*litrosXogo[aux]/10)+4) {
                  setCursor(c_man);
               }
           }
         } else if (moveLitros) {
              // Litres cannot go below zero, since the pointer must be at or above the zero line.
              // With posicionCero 200, y 150 and pixPorDivision 20, the value is 10*50/20 = 25
              // litres.
              if (y<posicionCero+1) {
                  litrosXogo[escollido]=10*(posicionCero - y)/pixPorDivision;
              }
         }


        if (moveTemperatura==false&&TipoEsta!=2) {
            for (aux=0;aux<12;aux++) {
               if (x>37+aux*anchoMeses+anchoMeses/2 &&x<43+aux*anchoMeses+anchoMeses/2&&y>posicionCero-3-(pixPorDivision*temperaturaXogo[aux]/5)&&y<posicionCero+3-(pixPorDivision*temperaturaXogo[aux]/5)) {
                  setCursor(c_man);
               }
            }
         } else if (moveTemperatura) {
            // Temperatures have no lower limit, and integer division truncates toward zero. y 230
            // with posicionCero 200 and 20 pixels gives 5*(-30)/20 = -7.
            temperaturaXogo[escollido]=5*(posicionCero - y)/pixPorDivision;
         }

        // Hand cursor over the temperature and litres columns of the table.
        if (mostrarCampos&&x>marxeD-90&&x<marxeD-10&&y>inicioSuperior&&y<inicioSuperior+(tamaFonteAct+8)*12) {
               setCursor(c_man);
        }



        if (TipoEsta>1) {
            // Check button rectangle: 80 pixels wide from marxeD, at fixed y 247, where pintaBoton
            // draws it.
            if ((x)>marxeD&&x<marxeD+80&&y>247&&y<317) {
               encimaBoton=1;
               setCursor(c_man);
            }
        }

    }

}


/**
 * Handles clicks. The first click removes the start overlay. In play, a click starts or ends
 * moving a value, commits or opens a table cell, and presses the check button. Every step tests
 * the same click, so one click can end a move and press the button.
 */
private void pulsaRato(MouseEvent evt) {

    int aux = 0;
    int correcto = 1;

    int x = evt.getX();
    int y = evt.getY();

    setCursor(c_punta);
    encimaBotonSeg = false;

    if (ponInicio==0) {
        ponInicio=1;
        modoXogo = 0;
    } else if(modoXogo==0&&TipoEsta>0) {  //soamente podemos movernos no estado opcion 0 do Xogo

        

       // A click while moving ends the move; otherwise the same handle hit tests as in moveRato
       // select a month. With TipoEsta 2 the flags are only cleared.
       if(moveLitros==false&&TipoEsta!=2) {
           for (aux=0;aux<12;aux++) {
              if (x>40+aux*anchoMeses +2&&x<40+aux*anchoMeses +6&&y>posicionCero-(pixPorDivision*litrosXogo[aux]/10)&&y<posicionCero-(pixPorDivision*litrosXogo[aux]/10)+4) {
                 setCursor(c_man);
                 escollido = aux;
                 moveLitros = true;
             }
           }
       } else {
            moveLitros = false;
       }

       if (moveTemperatura==false&&TipoEsta!=2) {
            for (aux=0;aux<12;aux++) {
              if (x>37+aux*anchoMeses+anchoMeses/2 && x<43+aux*anchoMeses+anchoMeses/2&& y>posicionCero-3-(pixPorDivision*temperaturaXogo[aux]/5)&&y<posicionCero+3-(pixPorDivision*temperaturaXogo[aux]/5)) {
                  setCursor(c_man);
                  escollido = aux;
                  moveTemperatura = true;
              }
            }
           
        } else {
            moveTemperatura = false;
        }

       // The open cell is committed before the new click is tested, so clicking another cell saves
       // the first and opens the second.
       if (mostrarCampos) {

           if (TipoEsta!=3) {

           if (introducirValores==1) {
               if (tipoDatoAberto==1) {
                   try {
                       temperaturaXogo[abertoDato] = Integer.parseInt(Palabra1.getText());
                   } catch (NumberFormatException e) {
                       //un valor que non é un número enteiro non se garda: queda o anterior
                   }
                   introducirValores = 0;
                   abertoDato = 0;
                   tipoDatoAberto = 0;
                   Palabra1.setVisible(false);
               }

               if (tipoDatoAberto==2) {
                   try {
                       litrosXogo[abertoDato] = Integer.parseInt(Palabra1.getText());
                   } catch (NumberFormatException e) {
                       //un valor que non é un número enteiro non se garda: queda o anterior
                   }
                   introducirValores = 0;
                   abertoDato = 0;
                   tipoDatoAberto = 0;
                   Palabra1.setVisible(false);
               }               
           } //fin de if lectura introducirValores
             
           if ((x)>marxeD-90&&(x)<marxeD-10&&y>inicioSuperior&&y<inicioSuperior+(tamaFonteAct+8)*12) {
                     setCursor(c_man);

                     if (x>marxeD-90&&x<marxeD-50){

                         // Row from the click height. With tamaFonteAct 12, rows are 20 pixels, so
                         // y = inicioSuperior+45 opens row 2.
                         abertoDato = (y-inicioSuperior)/(tamaFonteAct+8);
                         tipoDatoAberto = 1;
                         Palabra1.setText(String.valueOf(temperaturaXogo[abertoDato]));
                         // The field sits 1 pixel inside the cell, in the area pintaTableiro
                         // leaves uncovered.
                         Palabra1.setBounds(marxeD-90+1, inicioSuperior+(tamaFonteAct+8)*abertoDato+1,38, tamaFonteAct+6);
                         Palabra1.setVisible(true);
                         introducirValores = 1;

                     }

                     if (x>marxeD-50&&x<marxeD-10){

                         abertoDato = (y-inicioSuperior)/(tamaFonteAct+8);
                         tipoDatoAberto = 2;
                         Palabra1.setText(String.valueOf(litrosXogo[abertoDato]));
                         Palabra1.setBounds(marxeD-50+1, inicioSuperior+(tamaFonteAct+8)*abertoDato+1,38, tamaFonteAct+6);
                         Palabra1.setVisible(true);
                         introducirValores = 1;
                     }

           }

           } //se tipoEsta!=3

        }

        if (TipoEsta>1) {                   //soamente se pode premer o botón de resposta a pregunta no estado opcion 2
            if ((x)>marxeD&&(x)<marxeD+80&&y>247&&y<317) { // se pulsamos o botón de enviar
               encimaBoton=1;
               setCursor(c_man);

               // Correct only if all twelve temperatures and all twelve litres match exactly.
               for (aux=0;aux<12;aux++) {
                if (temperaturaCorrecta[aux]!=temperaturaXogo[aux]) {
                   correcto=0;
                }
                if (litrosCorrecta[aux]!=litrosXogo[aux]) {
                    correcto=0;
                }
               }
               // The score moves by sumaScorm or quitaScorm per check; a wrong answer also counts
               // an attempt and starts the error message.
               if (correcto!=0) {
                  puntuacionTotal+=sumaScorm;
                  retardo=esperaMensaxe;
                  modoXogo=2;
               } else {
                  retardo=esperaMensaxe;
                  intentos++;
                  modoXogo=1;
                  puntuacionTotal-=quitaScorm;
               }
            }
        }
     } //end if modoXogo



}

/**
 * Draws the timer panel at the top of marxeD: a black dial with a gradient sector whose extent is
 * tempo degrees, so it shrinks by one degree per frame. It leaves profundidade at 95 for the
 * attempts panel.
 */
public void pintaTempo(Graphics g) {

    if (TipoEsta>1) {



        profundidade=0;

        Graphics2D g2d = (Graphics2D) g;

     // Vertical gradient from white at y 70 to the selection colour at y 0.
     GradientPaint gp = new GradientPaint(marxeD+40, 70.0f,Color.white , marxeD+40,0.0f,
                                            colorSeleccion);
       
        Font fonteCandidato= new Font(nomeFonte, Font.PLAIN,10);
        Font fonteNumero= new Font("Helvetica", Font.PLAIN,12);

        g.setColor(Color.black);
        g.drawRect(marxeD,profundidade,80,90);
        g.setColor(colorBoton);
        g.fill3DRect(marxeD+2,profundidade+2,80-4,90-4,true);

        g.setColor(Color.black);
        g.fillOval(marxeD+10,profundidade+19,60,60);

        g2d.setColor(Color.white);
        g2d.drawArc(marxeD+10,profundidade+19,60,60,0,360);

            g2d.setPaint(gp);
            // fillArc starts at 3 o'clock and runs counter-clockwise; values above 360 still draw
            // a full disc.
            g2d.fillArc(marxeD+14,profundidade+23,52,52,0,tempo);

        g.setColor(colorFonte);
        g.setFont(fonteCandidato);
        g.drawString(Etempo,marxeD+4,profundidade+14);
        
        g.setFont(fonteNumero);

        profundidade+=95;

    }

}


/**
 * Draws the attempts counter at marxeD, below the timer when one is drawn. It appears for types
 * with a check button when PanelIntentos is 1.
 */
public void pintaIntentos(Graphics g) {

        Font fonteCandidato= new Font(nomeFonte, Font.PLAIN,10);
        Font fonteNumeroGrande= new Font(nomeFonte, Font.PLAIN,32);


     if (controloTempo==false) {
         profundidade=0;
     }

    if (TipoEsta>1) {

        if (modoIntentos==1) {

            g.setColor(Color.black);
            g.drawRect(marxeD,profundidade,80,70);

            g.setColor(colorBoton);
            g.fill3DRect(marxeD+2,profundidade+2,80-4,70-4,true);

            g.setColor(Color.white);
            g.drawLine(marxeD+6,profundidade+18,marxeD+6+66,profundidade+18);

            g.fill3DRect(marxeD+6,profundidade+22,69,43,true);

            g.setColor(colorFonte);
            g.setFont(fonteCandidato);
            g.drawString(Eintentos,marxeD+4,profundidade+14);

            g.setFont(fonteNumeroGrande);
            g.setColor(Color.black);

            g.drawString(String.valueOf(intentos),marxeD+18,profundidade+58);
            profundidade+=75;

        }
    }


}

/**
 * Draws the 80 by 68 check button at marxeD, y 247. While encimaBoton is 1, the outer and inner
 * colours swap and the question mark loses its white shadow.
 */
public void pintaBoton(Graphics g) {
   int x = marxeD;
   int y = 247;

   Font fonteInterrogacion = new Font(nomeFonte, Font.PLAIN,50);

   if (TipoEsta>1) {

     if (encimaBoton==0) {
       g.setFont(fonteInterrogacion);
       g.setColor(colorBoton);
       g.fill3DRect(x,y,80,68,true);
       g.setColor(colorSeleccion);
       g.fill3DRect(x+10,y+10,60,48,true);
       g.setColor(colorFonte);

       g.draw3DRect(x,y,80,68,true);
       g.draw3DRect(x+10,y+10,60,48,true);

       g.setColor(Color.white);
       g.drawString("?",x+27,y+52);
       g.setColor(colorFonte);
       g.drawString("?",x+25,y+50);
     } else {

       g.setFont(fonteInterrogacion);
       g.setColor(colorSeleccion);
       g.fill3DRect(x,y,80,68,true);
       g.setColor(colorBoton);
       g.fill3DRect(x+10,y+10,60,48,true);
       g.setColor(colorFonte);
       g.draw3DRect(x,y,80,68,true);
       g.draw3DRect(x+10,y+10,60,48,true);
       g.setColor(colorFonte);
       g.drawString("?",x+25,y+50);

     } //end else
   }
}

/**
 * When AutoAvaliacion is on, reports the truncated score, the attempt count and a state word to
 * the page's actualizaInfoAct: exec for play, erro, ok, and temp for any state above 2. It records
 * modoXogo every time, so one report goes out per change.
 */
public void actualizaInformacion() {

        if (haiAvaliacion) {
          JSObject win = JSObject.getWindow(this);
          String estadoAct = "ini";
          if (modoXogo==0) {
              estadoAct="exec";
          }
          if (modoXogo==1) {
              estadoAct="erro";
          }
          if (modoXogo==2) {
              estadoAct="ok";
          }
          if (modoXogo>2) {
              estadoAct="temp";
          }
          // The cast truncates, so a score of 2.5 is reported as 2.
          int puntos = (int) puntuacionTotal;
          win.eval("actualizaInfoAct("+String.valueOf(puntos)+","+ String.valueOf(intentos)+",\""+estadoAct+"\")");
        }

        modoXogoAntiguo = modoXogo;
}


}
