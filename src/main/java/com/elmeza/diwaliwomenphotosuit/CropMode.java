package com.elmeza.diwaliwomenphotosuit;

// what a touch is doing to a crop box
enum CropMode
{
	None, Move, Grow
}
