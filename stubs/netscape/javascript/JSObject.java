/*
 * Substituto (stubs/) da xanela LiveConnect do navegador: a páxina web que contén o applet,
 * coas súas funcións JavaScript e a API SCORM 1.2 do LMS que hai detrás.
 * doLMSSetValue("nome", valor) garda o valor; doLMSGetValue("nome") devólveo ("" se non hai ningún).
 * Calquera outro script escríbese na saída estándar, tal como o recibiría a páxina.
 */
package netscape.javascript;

import java.applet.Applet;
import java.util.HashMap;
import java.util.Map;

public class JSObject {

private static final JSObject xanela = new JSObject();

private final Map<String, String> valores = new HashMap<String, String>();

/**
 * The applet argument is ignored and one shared window serves every call, unlike the real class,
 * which returns the window of that applet's page.
 */
public static JSObject getWindow(Applet applet) {
    return xanela;
}

/**
 * Only doLMS calls are interpreted; other scripts are printed and give null rather than run as
 * JavaScript.
 */
public synchronized Object eval(String script) {
    boolean garda = script.startsWith("doLMSSetValue(");
    if (garda || script.startsWith("doLMSGetValue(")) {
        String[] argumentos = script.substring(14, script.lastIndexOf(')')).split(",", 2);
        String nome = limpa(argumentos[0]);
        if (!garda) {
            return valores.getOrDefault(nome, "");
        }
        String valor = limpa(argumentos[1]);
        if (!valor.equals(valores.put(nome, valor))) {
            System.out.println(script);
        }
        return "true";
    }
    System.out.println(script);
    return null;
}

//as comiñas e os espazos arredor dun valor non son parte del
private static String limpa(String valor) {
    return valor.replaceAll("^[\\s\"]+|[\\s\"]+$", "");
}

}
