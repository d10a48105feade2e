/*
 * Substituto (stubs/) do complemento Java do navegador web: o anfitrión que carga o applet
 * dende a páxina de Ardora. O código base e o documento base son o cartafol dende o que se
 * arranca o programa; sons, páxinas e mensaxes de estado que pide o applet escríbense na
 * saída estándar.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

public class Navegador implements AppletStub, AppletContext {

JFrame xanela;

public static void main(String[] args) {
    final ArdoraClimograma applet = new ArdoraClimograma();
    JFrame xanela = abre(applet);
    xanela.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent evt) {
          applet.stop();
          System.exit(0);
        }
    });
    xanela.setVisible(true);
    applet.start();
}

//crea a xanela do applet e inicialízao, sen amosala nin arrancar a animación
public static JFrame abre(Applet applet) {
    Navegador navegador = new Navegador();
    navegador.xanela = new JFrame("Ardora");
    navegador.xanela.getContentPane().add(applet);
    applet.setStub(navegador);
    navegador.xanela.pack();   //init() chama a createImage, que precisa unha xanela visualizable
    applet.init();
    return navegador.xanela;
}

public boolean isActive() {
    return false;
}

public URL getDocumentBase() {
    return getCodeBase();
}

public URL getCodeBase() {
    try {
        return new File(System.getProperty("user.dir")).toURI().toURL();
    } catch (MalformedURLException e) {
        return null;
    }
}

public String getParameter(String nome) {
    return null;
}

public AppletContext getAppletContext() {
    return this;
}

public void appletResize(int ancho, int alto) {
    xanela.getContentPane().setPreferredSize(new Dimension(ancho,alto));
    xanela.pack();
}

public AudioClip getAudioClip(URL url) {
    System.out.println("Son: "+url);
    return Applet.newAudioClip(url);
}

public Image getImage(URL url) {
    return null;
}

public Applet getApplet(String nome) {
    return null;
}

public Enumeration<Applet> getApplets() {
    return null;
}

public void showDocument(URL url) {
}

public void showDocument(URL url, String destino) {
    System.out.println("Páxina: "+url+" "+destino);
}

public void showStatus(String texto) {
    System.out.println(texto);
}

public void setStream(String clave, InputStream fluxo) {
}

public InputStream getStream(String clave) {
    return null;
}

public Iterator<String> getStreamKeys() {
    return null;
}

}
