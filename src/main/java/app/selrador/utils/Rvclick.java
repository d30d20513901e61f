package app.selrador.utils;

public interface Rvclick {
    void onClick(int position);
}
